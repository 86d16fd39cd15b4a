package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.edit_profile.EditProfileViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the seventeen id'd views of activity_edit_profile and the edit-profile view model.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tiedtBio;

  @NonNull
  public final TextInputEditText tiedtCountry;

  @NonNull
  public final TextInputEditText tiedtEmail;

  @NonNull
  public final TextInputEditText tiedtFirstName;

  @NonNull
  public final TextInputEditText tiedtLastName;

  @NonNull
  public final TextInputEditText tiedtMobileNo;

  @NonNull
  public final TextInputEditText tiedtTown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EditProfileViewModel mVmEditProfile;

  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivBack, ImageView ivEdit, CircleImageView ivProfile,
      NestedScrollView nestedScroll, MaterialProgressBar progressBar, ConstraintLayout root,
      TextInputEditText tiedtBio, TextInputEditText tiedtCountry, TextInputEditText tiedtEmail,
      TextInputEditText tiedtFirstName, TextInputEditText tiedtLastName,
      TextInputEditText tiedtMobileNo, TextInputEditText tiedtTown, TextView tvDesc,
      TextView tvRegister, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.root = root;
    this.tiedtBio = tiedtBio;
    this.tiedtCountry = tiedtCountry;
    this.tiedtEmail = tiedtEmail;
    this.tiedtFirstName = tiedtFirstName;
    this.tiedtLastName = tiedtLastName;
    this.tiedtMobileNo = tiedtMobileNo;
    this.tiedtTown = tiedtTown;
    this.tvDesc = tvDesc;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  public abstract void setVmEditProfile(@Nullable EditProfileViewModel vmEditProfile);

  @Nullable
  public EditProfileViewModel getVmEditProfile() {
    return mVmEditProfile;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
  }
}
