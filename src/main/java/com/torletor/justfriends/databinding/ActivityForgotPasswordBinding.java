/*
 * Declares the forgot-password layout's views as public final fields: an email or phone input,
 * five text views, a guideline, a progress bar and two containers. It also declares the
 * ForgotPasswordViewModel variable and static entry points. All four inflate overloads and both
 * bind overloads resolve to R.layout.activity_forgot_password. The two-argument forms pass
 * DataBindingUtil's default component to the deprecated overloads that take one explicitly. The
 * setter is abstract, so the subclass decides how the new view model is stored and rebound.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tiedtEmailPhone;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ForgotPasswordViewModel mVmForgotPassword;

  /**
   * The views are assigned once and cannot be replaced, since the fields are final.
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSignup, Guideline guideline,
      MaterialProgressBar progressBar, ConstraintLayout root, TextInputEditText tiedtEmailPhone,
      TextView tvAccount, TextView tvContinue, TextView tvDesc, TextView tvRegister,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignup = clSignup;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.root = root;
    this.tiedtEmailPhone = tiedtEmailPhone;
    this.tvAccount = tvAccount;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  public abstract void setVmForgotPassword(@Nullable ForgotPasswordViewModel vmForgotPassword);

  @Nullable
  public ForgotPasswordViewModel getVmForgotPassword() {
    return mVmForgotPassword;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds when the view was inflated from activity_forgot_password, the layout id
    // passed here.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
