/*
 * Declares the binding type for the follow-request layout. It exposes five views and two bindable
 * variables, a FollowRequestViewModel and a FollowRequestAdapter, whose setters a subclass
 * implements. The static inflate and bind methods end in ViewDataBinding.inflateInternal or the
 * base bind, always with R.layout.activity_follow_request.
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

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.FollowRequestAdapter;
import com.torletor.justfriends.ui.activity.follow_request.FollowRequestViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityFollowRequestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvNotification;

  @Bindable
  protected FollowRequestViewModel mVmFollowRequest;

  @Bindable
  protected FollowRequestAdapter mAdapter;

  /**
   * Stores the views it receives. _localFieldCount goes to the base class as the number of
   * observable registrations the subclass may use.
   */
  protected ActivityFollowRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, ConstraintLayout root, RecyclerView rvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
    this.rvNotification = rvNotification;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are up to the subclass. The getter
   * below returns mVmFollowRequest, which stays null until a subclass stores into it.
   */
  public abstract void setVmFollowRequest(@Nullable FollowRequestViewModel vmFollowRequest);

  @Nullable
  public FollowRequestViewModel getVmFollowRequest() {
    return mVmFollowRequest;
  }

  /**
   * Same arrangement as the view-model setter: the getter below returns mAdapter, which is null
   * until set.
   */
  public abstract void setAdapter(@Nullable FollowRequestAdapter adapter);

  @Nullable
  public FollowRequestAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot follows LayoutInflater: when
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowRequestBinding>inflateInternal(inflater, R.layout.activity_follow_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return ViewDataBinding.<ActivityFollowRequestBinding>inflateInternal(inflater, R.layout.activity_follow_request, null, false, component);
  }

  public static ActivityFollowRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_follow_request layout, because the result is cast
    // to this binding type.
    return (ActivityFollowRequestBinding)bind(component, view, R.layout.activity_follow_request);
  }
}
