package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Abstract binding for R.layout.include_header_conversation, a header holding only its title.
 */
public abstract class IncludeHeaderConversationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected IncludeHeaderConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeHeaderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderConversationBinding>inflateInternal(inflater, R.layout.include_header_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHeaderConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderConversationBinding>inflateInternal(inflater, R.layout.include_header_conversation, null, false, component);
  }

  public static IncludeHeaderConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHeaderConversationBinding)bind(component, view, R.layout.include_header_conversation);
  }
}
