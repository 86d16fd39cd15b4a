package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPViewModel;

import in.aabhasjindal.otptextview.OtpTextView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the code entry, verify and resend views of activity_verify_otp and the verify-OTP view
 * model.
 */
public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvVerify;

  @Bindable
  protected VerifyOTPViewModel mVmVerifyOTP;

  protected ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtpTextView otpView, MaterialProgressBar progressBar, TextView tvResendOtp,
      TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.tvResendOtp = tvResendOtp;
    this.tvVerify = tvVerify;
  }

  public abstract void setVmVerifyOTP(@Nullable VerifyOTPViewModel vmVerifyOTP);

  @Nullable
  public VerifyOTPViewModel getVmVerifyOTP() {
    return mVmVerifyOTP;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, null, false, bindingComponent);
  }

  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyOtpBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityVerifyOtpBinding)bind(bindingComponent, view, R.layout.activity_verify_otp);
  }
}
