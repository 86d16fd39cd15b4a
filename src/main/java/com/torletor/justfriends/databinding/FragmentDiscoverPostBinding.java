/*
 * Declares the typed view handles and the discover view-model variable for the discover post
 * fragment layout, plus static factories that inflate or bind that layout. Each overload without a
 * component forwards to its component overload with the default component. Every path ends in the
 * library's inflateInternal or bind with the fragment_discover_post layout id, so the result is
 * the concrete binding for that layout. Subclasses set the final view fields once through the
 * constructor and implement the view-model setter.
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
import com.torletor.justfriends.ui.activity.discoverpost.DiscoverViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentDiscoverPostBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * The included header layout has its own binding, kept here so callers reach its views and
   * variables through it.
   */
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the model last passed to setVmDiscoverPost; it stays null until that setter runs and is
   * read by the subclass when it rebinds.
   */
  @Bindable
  protected DiscoverViewModel mVmDiscoverPost;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments arrive already cast from the mapped bindings array.
   */
  protected FragmentDiscoverPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerSetting, ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, RecyclerView rvDiscover, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerSetting = adViewBannerSetting;
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.rvDiscover = rvDiscover;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setVmDiscoverPost(@Nullable DiscoverViewModel vmDiscoverPost);

  @Nullable
  public DiscoverViewModel getVmDiscoverPost() {
    return mVmDiscoverPost;
  }

  @NonNull
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverPostBinding>inflateInternal(inflater, R.layout.fragment_discover_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout params for the
    // root element.
    return ViewDataBinding.<FragmentDiscoverPostBinding>inflateInternal(inflater, R.layout.fragment_discover_post, null, false, component);
  }

  public static FragmentDiscoverPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_discover_post, since the base bind
    // picks the binding class by layout id.
    return (FragmentDiscoverPostBinding)bind(component, view, R.layout.fragment_discover_post);
  }
}
