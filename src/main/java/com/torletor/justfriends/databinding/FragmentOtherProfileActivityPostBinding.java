/*
 * Holds the typed views of the other-profile activity post layout: the post RecyclerView and one
 * bindable view model variable, whose setter a subclass implements. The static inflate overloads
 * inflate R.layout.fragment_other_profile_activity_post, and bind wraps a root that is already
 * inflated. All of them delegate to ViewDataBinding with either the default binding component or
 * one passed in.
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
import com.torletor.justfriends.ui.fragments.other_profile_activity_post.OtherProfileActivityPostViewModel;

public abstract class FragmentOtherProfileActivityPostBinding extends ViewDataBinding {
  @Bindable
  protected OtherProfileActivityPostViewModel mVmProfile;

  public final RecyclerView rvPost;

  /**
   * _localFieldCount is how many observable sources the subclass tracks; the subclass passes 0.
   */
  protected FragmentOtherProfileActivityPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPost = rvPost;
  }

  public abstract void setVmProfile(@Nullable OtherProfileActivityPostViewModel vmProfile);

  @Nullable
  public OtherProfileActivityPostViewModel getVmProfile() {
    return mVmProfile;
  }

  @NonNull
  public static FragmentOtherProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherProfileActivityPostBinding>inflateInternal(inflater, R.layout.fragment_other_profile_activity_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned without a parent and without parent-based
    // layout params.
    return ViewDataBinding.<FragmentOtherProfileActivityPostBinding>inflateInternal(inflater, R.layout.fragment_other_profile_activity_post, null, false, component);
  }

  public static FragmentOtherProfileActivityPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherProfileActivityPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the lookup by layout id to produce this binding
    // type.
    return (FragmentOtherProfileActivityPostBinding)bind(component, view, R.layout.fragment_other_profile_activity_post);
  }
}
