/*
 * Gives typed access to the views of the search layout, including a nested header binding, and
 * holds two bound variables, a SearchViewModel and a SearchAdapter. The static inflate and bind
 * methods create or attach a binding for R.layout.activity_search and return it as this type,
 * while a concrete subclass supplies the setters. The views are fixed at construction; both
 * variables start null and are set afterwards.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.SearchAdapter;
import com.torletor.justfriends.ui.activity.search.SearchViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerSearch;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final Guideline guideline;

  /**
   * Binding of the included header layout, so the header's views are reached through this object.
   */
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final TextInputEditText tiedtPostDesc;

  /**
   * Bound view model and list adapter; each stays null until its setter runs, and each getter
   * returns it unchanged.
   */
  @Bindable
  protected SearchViewModel mVmSearch;

  @Bindable
  protected SearchAdapter mAdapter;

  /**
   * Stores the views a subclass has already located; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ActivitySearchBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AdView adViewBannerSearch, ConstraintLayout clSearch,
      ConstraintLayout clToolbar, Guideline guideline, IncludeHeaderTitleBinding includeHeader,
      ImageView ivSearch, MaterialProgressBar progressBar, ConstraintLayout root,
      RecyclerView rvPost, TextInputEditText tiedtPostDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerSearch = adViewBannerSearch;
    this.clSearch = clSearch;
    this.clToolbar = clToolbar;
    this.guideline = guideline;
    this.includeHeader = includeHeader;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.root = root;
    this.rvPost = rvPost;
    this.tiedtPostDesc = tiedtPostDesc;
  }

  /**
   * Both setters are abstract, so the concrete subclass decides how a new value is stored and when
   * the views refresh.
   */
  public abstract void setVmSearch(@Nullable SearchViewModel vmSearch);

  @Nullable
  public SearchViewModel getVmSearch() {
    return mVmSearch;
  }

  public abstract void setAdapter(@Nullable SearchAdapter adapter);

  @Nullable
  public SearchAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates with the default binding component; with attachToRoot true the new view is also added
   * to root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root view detached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds a view of this layout that was inflated elsewhere, using the default binding component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
