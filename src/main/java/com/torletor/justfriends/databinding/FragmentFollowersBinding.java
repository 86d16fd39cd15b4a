/*
 * Declares the followers list layout's RecyclerView handle and two bindable variables, a followers
 * view model and a FollowersAdapter, with static factories that inflate or bind
 * fragment_followers. Overloads without a component forward to the default component. Every path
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
import com.torletor.justfriends.adapter.FollowersAdapter;
import com.torletor.justfriends.ui.fragments.followers.FollowersViewModel;

public abstract class FragmentFollowersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettings;

  /**
   * mVmFollowers and mAdapter are written by the subclass setters and read back by the getters;
   * both start null.
   */
  @Bindable
  protected FollowersViewModel mVmFollowers;

  @Bindable
  protected FollowersAdapter mAdapter;

  /**
   * The RecyclerView arrives already cast from the mapped bindings array; the field is final, so
   * it is set only here.
   */
  protected FragmentFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettings = rvSettings;
  }

  public abstract void setVmFollowers(@Nullable FollowersViewModel vmFollowers);

  @Nullable
  public FollowersViewModel getVmFollowers() {
    return mVmFollowers;
  }

  public abstract void setAdapter(@Nullable FollowersAdapter adapter);

  @Nullable
  public FollowersAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowersBinding>inflateInternal(inflater, R.layout.fragment_followers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout params.
    return ViewDataBinding.<FragmentFollowersBinding>inflateInternal(inflater, R.layout.fragment_followers, null, false, component);
  }

  public static FragmentFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_followers, since the base bind picks
    // the binding class by layout id.
    return (FragmentFollowersBinding)bind(component, view, R.layout.fragment_followers);
  }
}
