package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Abstract binding for R.layout.row_discover_item, one thumbnail of the discover grid with a play
 * icon for videos. It has no variables; DiscoverPostAdapter fills the views.
 */
public abstract class RowDiscoverItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView discoverView;

  @NonNull
  public final ImageView playBtn;

  protected RowDiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView discoverView,
      ImageView playBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverView = discoverView;
    this.playBtn = playBtn;
  }

  @NonNull
  public static RowDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDiscoverItemBinding>inflateInternal(inflater, R.layout.row_discover_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDiscoverItemBinding>inflateInternal(inflater, R.layout.row_discover_item, null, false, component);
  }

  public static RowDiscoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowDiscoverItemBinding)bind(component, view, R.layout.row_discover_item);
  }
}
