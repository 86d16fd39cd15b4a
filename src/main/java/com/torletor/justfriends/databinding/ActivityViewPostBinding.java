package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.justfriends.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the header, the post list and the progress bar of activity_view_post.
 */
public abstract class ActivityViewPostBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderHomeBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityViewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderHomeBinding includeHeader,
      MaterialProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityViewPostBinding>inflateInternal(inflater, R.layout.activity_view_post, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityViewPostBinding>inflateInternal(inflater, R.layout.activity_view_post, null, false, bindingComponent);
  }

  public static ActivityViewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityViewPostBinding)bind(bindingComponent, view, R.layout.activity_view_post);
  }
}
