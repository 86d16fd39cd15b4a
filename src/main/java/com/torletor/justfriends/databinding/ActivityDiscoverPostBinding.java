/*
 * Holds typed references to the discover-post layout's ad banner, back button, progress bar, post
 * list and swipe-refresh container, each assigned once by the constructor. The static inflate and
 * bind overloads go through ViewDataBinding with R.layout.activity_discover_post and return the
 * binding created for that layout. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.torletor.justfriends.R;

public abstract class ActivityDiscoverPostBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * arrive already found and cast by the subclass.
   */
  protected ActivityDiscoverPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, AppCompatImageView backBtn, ProgressBar progress,
      RecyclerView rvPost, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.backBtn = backBtn;
    this.progress = progress;
    this.rvPost = rvPost;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverPostBinding>inflateInternal(inflater, R.layout.activity_discover_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached view that the caller must add itself.
    return ViewDataBinding.<ActivityDiscoverPostBinding>inflateInternal(inflater, R.layout.activity_discover_post, null, false, component);
  }

  public static ActivityDiscoverPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityDiscoverPostBinding)bind(component, view, R.layout.activity_discover_post);
  }
}
