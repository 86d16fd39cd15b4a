/*
 * Holds the typed views of the other-profile grid post layout: a single RecyclerView and two
 * bindable inputs, the grid view model and a ProfileGridAdapter. A concrete subclass implements
 * both setters, and the getters return the last stored value, or null before any setter runs. The
 * static inflate overloads inflate R.layout.fragment_other_profile_grid_post, and bind wraps a
 * root that is already inflated. Each of them delegates to ViewDataBinding with the default
 * binding component or a given one.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.ProfileGridAdapter;
import com.torletor.justfriends.ui.fragments.other_profile_grid_post.OtherProfileGridPostViewModel;

public abstract class FragmentOtherProfileGridPostBinding extends ViewDataBinding {
  /**
   * Backing field for the view model variable, written by the subclass's setVmProfile.
   */
  @Bindable
  protected OtherProfileGridPostViewModel mVmProfile;

  /**
   * Adapter input. The subclass's setAdapter decides whether and when it reaches rvPost.
   */
  @Bindable
  protected ProfileGridAdapter mAdapter;

  public final RecyclerView rvPost;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass may track.
   */
  protected FragmentOtherProfileGridPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPost = rvPost;
  }

  /**
   * The subclass decides whether a new model marks anything dirty or triggers a rebind.
   */
  public abstract void setVmProfile(@Nullable OtherProfileGridPostViewModel vmProfile);

  @Nullable
  public OtherProfileGridPostViewModel getVmProfile() {
    return mVmProfile;
  }

  public abstract void setAdapter(@Nullable ProfileGridAdapter adapter);

  @Nullable
  public ProfileGridAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentOtherProfileGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherProfileGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherProfileGridPostBinding>inflateInternal(inflater, R.layout.fragment_other_profile_grid_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherProfileGridPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherProfileGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentOtherProfileGridPostBinding>inflateInternal(inflater, R.layout.fragment_other_profile_grid_post, null, false, component);
  }

  public static FragmentOtherProfileGridPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherProfileGridPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_other_profile_grid_post layout for the
    // lookup by layout id to produce this type.
    return (FragmentOtherProfileGridPostBinding)bind(component, view, R.layout.fragment_other_profile_grid_post);
  }
}
