package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.LikeAdapter;
import com.torletor.justfriends.ui.activity.like.LikeViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the title header, the list of users who liked a post and the progress bar of
 * activity_like, with the like view model and the list adapter.
 */
public abstract class ActivityLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvLike;

  @Bindable
  protected LikeViewModel mVmLike;

  @Bindable
  protected LikeAdapter mAdapter;

  protected ActivityLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, ConstraintLayout root, RecyclerView rvLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
    this.rvLike = rvLike;
  }

  public abstract void setVmLike(@Nullable LikeViewModel vmLike);

  @Nullable
  public LikeViewModel getVmLike() {
    return mVmLike;
  }

  public abstract void setAdapter(@Nullable LikeAdapter adapter);

  @Nullable
  public LikeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLikeBinding>inflateInternal(inflater, R.layout.activity_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLikeBinding>inflateInternal(inflater, R.layout.activity_like, null, false, bindingComponent);
  }

  public static ActivityLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLikeBinding)bind(bindingComponent, view, R.layout.activity_like);
  }
}
