/*
 * Declares the follower/following layout's views as public final fields, plus the view-model
 * variable and static entry points that create the binding. Every inflate overload ends in
 * inflateInternal with R.layout.activity_follower_following, and both bind overloads use that same
 * layout id. The two-argument forms supply DataBindingUtil's default component. The setter is
 * abstract: the subclass stores the view model and schedules the rebind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityFollowerFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected FollowerFollowingViewModel mVmFollowerFollowing;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * arrive already cast from the mapped binding array.
   */
  protected ActivityFollowerFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, ConstraintLayout root, TabLayout tabsLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVmFollowerFollowing(@Nullable FollowerFollowingViewModel vmFollowerFollowing);

  @Nullable
  public FollowerFollowingViewModel getVmFollowerFollowing() {
    return mVmFollowerFollowing;
  }

  @NonNull
  public static ActivityFollowerFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowerFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFollowerFollowingBinding>inflateInternal(inflater, R.layout.activity_follower_following, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFollowerFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // It has no parent and is not attached, so the inflated root takes no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowerFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFollowerFollowingBinding>inflateInternal(inflater, R.layout.activity_follower_following, null, false, bindingComponent);
  }

  public static ActivityFollowerFollowingBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowerFollowingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityFollowerFollowingBinding)bind(bindingComponent, view, R.layout.activity_follower_following);
  }
}
