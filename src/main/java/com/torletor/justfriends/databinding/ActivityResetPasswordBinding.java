/*
 * Gives typed access to the views of the reset-password layout and holds the
 * ResetPasswordViewModel variable bound into it. The static inflate and bind methods create or
 * attach a binding for R.layout.activity_reset_password and return it as this type, and a concrete
 * subclass does the view lookup and updates. The layout's views are fixed at construction, while
 * the view model is supplied later through setVmResetPassword.
 */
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.reset_password.ResetPasswordViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tiedtConfirmPwd;

  @NonNull
  public final TextInputEditText tiedtNewPwd;

  @NonNull
  public final TextInputEditText tiedtOldPwd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound view model; it stays null until setVmResetPassword runs, and getVmResetPassword returns
   * it unchanged.
   */
  @Bindable
  protected ResetPasswordViewModel mVmResetPassword;

  /**
   * Receives views that a subclass has already located and stores them in the final fields;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityResetPasswordBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AdView adViewBannerNotification, Guideline guideline, ImageView ivBack,
      MaterialProgressBar progressBar, ConstraintLayout root,
      TextInputEditText tiedtConfirmPwd, TextInputEditText tiedtNewPwd,
      TextInputEditText tiedtOldPwd, TextView tvDesc, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.root = root;
    this.tiedtConfirmPwd = tiedtConfirmPwd;
    this.tiedtNewPwd = tiedtNewPwd;
    this.tiedtOldPwd = tiedtOldPwd;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the value in mVmResetPassword and schedules a
   * rebind.
   */
  public abstract void setVmResetPassword(@Nullable ResetPasswordViewModel vmResetPassword);

  @Nullable
  public ResetPasswordViewModel getVmResetPassword() {
    return mVmResetPassword;
  }

  /**
   * Inflates the layout with the default binding component; when attachToRoot is true the inflated
   * view is also added to root.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned binding's root view is not attached anywhere.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Binds a view of this layout that was inflated elsewhere, using the default binding component.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
