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
import com.torletor.justfriends.ui.activity.login.LoginViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the seventeen id'd views of activity_login and the login view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnGmail;

  @NonNull
  public final ConstraintLayout clProvider;

  @NonNull
  public final ConstraintLayout clSignup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tiedtEmail;

  @NonNull
  public final TextInputEditText tiedtPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginViewModel mVmLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFacebook, ImageView btnGmail, ConstraintLayout clProvider,
      ConstraintLayout clSignup, Guideline guideline, NestedScrollView nestedScroll,
      MaterialProgressBar progressBar, ConstraintLayout root, TextInputEditText tiedtEmail,
      TextInputEditText tiedtPassword, TextView tvAccount, TextView tvContinue, TextView tvDesc,
      TextView tvForgotPwd, TextView tvLogin, TextView tvRegister, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGmail = btnGmail;
    this.clProvider = clProvider;
    this.clSignup = clSignup;
    this.guideline = guideline;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.root = root;
    this.tiedtEmail = tiedtEmail;
    this.tiedtPassword = tiedtPassword;
    this.tvAccount = tvAccount;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  public abstract void setVmLogin(@Nullable LoginViewModel vmLogin);

  @Nullable
  public LoginViewModel getVmLogin() {
    return mVmLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
