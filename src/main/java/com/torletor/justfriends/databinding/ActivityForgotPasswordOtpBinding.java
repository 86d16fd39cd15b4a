/*
 * Declares the typed view handles and the view-model slot for the OTP password-reset layout, plus
 * static helpers that inflate or bind that layout. The constructor sets each view once in a final
 * field. The model lives in mVmForgotPasswordOTP, which concrete subclasses fill through
 * setVmForgotPasswordOTP. The inflate and bind helpers pass this layout's resource to the
 * ViewDataBinding machinery and return its result typed as this class.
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
import com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPViewModel;

import in.aabhasjindal.otptextview.OtpTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The model setter is abstract; the subclass that implements it also decides how a new model
 * reaches the views.
 */
public abstract class ActivityForgotPasswordOtpBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final ConstraintLayout clResendOtp;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextInputEditText tiedtConfirmPassword;

  @NonNull
  public final TextInputEditText tiedtPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  @Bindable
  protected ForgotPasswordOTPViewModel mVmForgotPasswordOTP;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and the subclass
   * supplies that count. The views are assigned in parameter order, so a caller has to pass them
   * in exactly that order.
   */
  protected ActivityForgotPasswordOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clForm, ConstraintLayout clResendOtp, Guideline guideline,
      Guideline guidelineTop, OtpTextView otpView, MaterialProgressBar progressBar,
      TextInputEditText tiedtConfirmPassword, TextInputEditText tiedtPassword, TextView tvAccount,
      TextView tvDesc, TextView tvResendOtp, TextView tvTitle, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clForm = clForm;
    this.clResendOtp = clResendOtp;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.tiedtConfirmPassword = tiedtConfirmPassword;
    this.tiedtPassword = tiedtPassword;
    this.tvAccount = tvAccount;
    this.tvDesc = tvDesc;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  /**
   * Delegates with the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility
   *
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password_otp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_password_otp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility
   *
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password_otp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_password_otp, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityForgotPasswordOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility
   *
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForgotPasswordOtpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgotPasswordOtpBinding)bind(component, view, R.layout.activity_forgot_password_otp);
  }

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public ForgotPasswordOTPViewModel getVmForgotPasswordOTP() {
    return mVmForgotPasswordOTP;
  }

  /**
   * The implementation stores the model in mVmForgotPasswordOTP, marks it dirty and requests a
   * rebind so the views follow the new model.
   */
  public abstract void setVmForgotPasswordOTP(

      @Nullable ForgotPasswordOTPViewModel vmForgotPasswordOTP);
}
