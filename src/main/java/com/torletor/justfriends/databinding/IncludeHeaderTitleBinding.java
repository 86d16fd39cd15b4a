package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.ToolbarViewModel;

/**
 * Abstract binding for R.layout.include_header_title, the toolbar with a start icon, a title and
 * two end icons. The title and the visibility of ivBack and ivChat follow mVmToolbar.
 */
public abstract class IncludeHeaderTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolbarViewModel mVmToolbar;

  protected IncludeHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivChat, ImageView ivCommunity, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivCommunity = ivCommunity;
    this.tvTitle = tvTitle;
  }

  public abstract void setVmToolbar(@Nullable ToolbarViewModel vmToolbar);

  @Nullable
  public ToolbarViewModel getVmToolbar() {
    return mVmToolbar;
  }

  @NonNull
  public static IncludeHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderTitleBinding>inflateInternal(inflater, R.layout.include_header_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderTitleBinding>inflateInternal(inflater, R.layout.include_header_title, null, false, component);
  }

  public static IncludeHeaderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHeaderTitleBinding)bind(component, view, R.layout.include_header_title);
  }
}
