package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Abstract binding for R.layout.include_header_home. It has no variables; the screens set the
 * icons' listeners and the unread count themselves.
 */
public abstract class IncludeHeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCreatePost;

  @NonNull
  public final TextView tvcount;

  protected IncludeHeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivCreatePost, TextView tvcount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivCreatePost = ivCreatePost;
    this.tvcount = tvcount;
  }

  @NonNull
  public static IncludeHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderHomeBinding>inflateInternal(inflater, R.layout.include_header_home, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderHomeBinding>inflateInternal(inflater, R.layout.include_header_home, null, false, component);
  }

  public static IncludeHeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHeaderHomeBinding)bind(component, view, R.layout.include_header_home);
  }
}
