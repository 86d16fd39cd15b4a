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
import com.torletor.justfriends.ui.fragments.profile_activity_post.ProfileActivityPostViewModel;

public abstract class FragmentProfileActivityPostBinding extends ViewDataBinding {
  @Bindable
  protected ProfileActivityPostViewModel mVmProfile;

  public final RecyclerView rvPost;

  protected FragmentProfileActivityPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPost = rvPost;
  }

  public abstract void setVmProfile(@Nullable ProfileActivityPostViewModel vmProfile);

  @Nullable
  public ProfileActivityPostViewModel getVmProfile() {
    return mVmProfile;
  }

  @NonNull
  public static FragmentProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileActivityPostBinding>inflateInternal(inflater, R.layout.fragment_profile_activity_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileActivityPostBinding>inflateInternal(inflater, R.layout.fragment_profile_activity_post, null, false, component);
  }

  public static FragmentProfileActivityPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileActivityPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileActivityPostBinding)bind(component, view, R.layout.fragment_profile_activity_post);
  }
}
