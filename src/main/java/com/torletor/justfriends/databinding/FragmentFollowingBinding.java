/*
 * Declares the following list layout's RecyclerView handle and two bindable variables, a following
 * view model and a FollowingAdapter, with static factories that inflate or bind
 * fragment_following. Overloads without a component forward to the default component. Every path
 * ends in the library's inflateInternal or bind for that layout id, so the result is the concrete
 * binding for this layout. Subclasses fill the view field through the constructor and implement
 * both setters.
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
import com.torletor.justfriends.adapter.FollowingAdapter;
import com.torletor.justfriends.ui.fragments.following.FollowingViewModel;

public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettings;

  /**
   * mVmFollowing and mAdapter are written by the subclass setters and read back by the getters;
   * both start null.
   */
  @Bindable
  protected FollowingViewModel mVmFollowing;

  @Bindable
  protected FollowingAdapter mAdapter;

  /**
   * The RecyclerView arrives already cast from the mapped bindings array; the field is final, so
   * it is set only here.
   */
  protected FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettings = rvSettings;
  }

  public abstract void setVmFollowing(@Nullable FollowingViewModel vmFollowing);

  @Nullable
  public FollowingViewModel getVmFollowing() {
    return mVmFollowing;
  }

  public abstract void setAdapter(@Nullable FollowingAdapter adapter);

  @Nullable
  public FollowingAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout params.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, null, false, component);
  }

  public static FragmentFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_following, since the base bind picks
    // the binding class by layout id.
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
