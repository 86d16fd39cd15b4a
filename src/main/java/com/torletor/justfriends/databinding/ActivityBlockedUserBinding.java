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

import com.google.android.gms.ads.AdView;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.BlockedUserAdapter;
import com.torletor.justfriends.ui.activity.block_user.BlockedUserViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for R.layout.activity_blocked_user. Each view field is set once in the constructor and
 * is non-null.
 */
public abstract class ActivityBlockedUserBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvPost;

  /**
   * Bindable variables change only through the abstract setters, so the subclass can mark them
   * dirty and schedule a rebind.
   */
  @Bindable
  protected BlockedUserViewModel mVmBlocked;

  @Bindable
  protected BlockedUserAdapter mAdapter;

  /**
   * _localFieldCount is how many observable slots the subclass tracks, such as LiveData values and
   * included bindings.
   */
  protected ActivityBlockedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, ConstraintLayout clToolbar,
      IncludeHeaderTitleBinding includeHeader, MaterialProgressBar progressBar,
      ConstraintLayout root, RecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
    this.rvPost = rvPost;
  }

  public abstract void setVmBlocked(@Nullable BlockedUserViewModel vmBlocked);

  @Nullable
  public BlockedUserViewModel getVmBlocked() {
    return mVmBlocked;
  }

  public abstract void setAdapter(@Nullable BlockedUserAdapter adapter);

  @Nullable
  public BlockedUserAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, both using
   * activity_blocked_user.
   */
  @NonNull
  @Deprecated
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockedUserBinding>inflateInternal(inflater, R.layout.activity_blocked_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityBlockedUserBinding>inflateInternal(inflater, R.layout.activity_blocked_user, null, false, component);
  }

  public static ActivityBlockedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_blocked_user layout for this cast to hold.
    return (ActivityBlockedUserBinding)bind(component, view, R.layout.activity_blocked_user);
  }
}
