/*
 * Gives typed access to the views of the fragment_home layout and holds the HomeFragmentViewModel
 * they display. The static inflate methods build a new view tree from that layout, while bind
 * attaches to a tree that already exists. Every path ends in the ViewDataBinding base class with
 * R.layout.fragment_home, and the subclass it produces fills these fields. The view model lives in
 * a protected field and changes only through the abstract setter, so the subclass can schedule a
 * rebind whenever it is replaced.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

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
import com.torletor.justfriends.ui.fragments.home.HomeFragmentViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final HorizontalScrollView hsvlivelist;

  /**
   * A binding for the included header layout rather than a plain view, so it has its own
   * variables, its own lifecycle owner and its own pending bindings.
   */
  @NonNull
  public final IncludeHeaderHomeBinding includeHeader;

  @NonNull
  public final ImageView ivFifth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivGoLive;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * The layout's top ConstraintLayout. It is not the same thing as the root parameter of the
   * inflate methods, which is the parent group the view may be attached to.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvLiveUser;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected HomeFragmentViewModel mVmHomeFragment;

  /**
   * Called only by subclasses, with views already looked up from the layout. The local field count
   * tells the base class how many observable slots to track, such as LiveData objects or included
   * bindings.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, ConstraintLayout clToolbar,
      HorizontalScrollView hsvlivelist, IncludeHeaderHomeBinding includeHeader, ImageView ivFifth,
      ImageView ivFirst, ImageView ivFourth, ImageView ivGoLive, ImageView ivSecond,
      ImageView ivThird, MaterialProgressBar progressBar, ConstraintLayout root,
      RecyclerView rvLiveUser, RecyclerView rvPost, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.clToolbar = clToolbar;
    this.hsvlivelist = hsvlivelist;
    this.includeHeader = includeHeader;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivGoLive = ivGoLive;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.progressBar = progressBar;
    this.root = root;
    this.rvLiveUser = rvLiveUser;
    this.rvPost = rvPost;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store the model and request a rebind, so the views update on the next binding
   * pass rather than at once.
   */
  public abstract void setVmHomeFragment(@Nullable HomeFragmentViewModel vmHomeFragment);

  /**
   * Returns whatever was last set, or null if the setter has not been called.
   */
  @Nullable
  public HomeFragmentViewModel getVmHomeFragment() {
    return mVmHomeFragment;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned view; the default DataBindingComponent is passed along.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_home, and uses the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
