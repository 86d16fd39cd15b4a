/*
 * Declares the typed view fields and two bindable variables, a MyFriendsViewModel and a
 * MyFriendsAdapter, for the activity_my_friends layout, plus static factories that inflate or bind
 * that layout. The setters are abstract; ActivityMyFriendsBindingImpl stores the values and
 * schedules a rebind, while the getters only return the stored fields.
 */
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.MyFriendsAdapter;
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * This is a binding for the included header layout, not a View, and it keeps its own variables
   * and pending state.
   */
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Changed only through the abstract setters, so that each change also marks the binding dirty.
   */
  @Bindable
  protected MyFriendsViewModel mVmFollowRequest;

  @Bindable
  protected MyFriendsAdapter mAdapter;

  /**
   * _localFieldCount is how many observed fields the subclass tracks by local id.
   */
  protected ActivityMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, ConstraintLayout root, RecyclerView rvNotification,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
    this.rvNotification = rvNotification;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVmFollowRequest(@Nullable MyFriendsViewModel vmFollowRequest);

  @Nullable
  public MyFriendsViewModel getVmFollowRequest() {
    return mVmFollowRequest;
  }

  public abstract void setAdapter(@Nullable MyFriendsAdapter adapter);

  @Nullable
  public MyFriendsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is left unattached
    // for the caller to place.
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, null, false, component);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityMyFriendsBinding)bind(component, view, R.layout.activity_my_friends);
  }
}
