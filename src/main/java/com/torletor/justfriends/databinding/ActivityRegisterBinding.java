/*
 * Holds typed references to the views of the registration screen layout, plus the register view
 * model bound to it. Instances come from the static inflate and bind factories: the forms without
 * a component pass the default binding component, and the forms with one hand the
 * activity_register layout to ViewDataBinding, which returns the concrete binding. The constructor
 * only stores the views it receives, while setting the view model is left abstract for a subclass
 * to implement.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hbb20.CountryCodePicker;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.register.RegisterViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract because it declares setVmRegister without a body, so only a subclass that supplies it
 * can be instantiated.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptPrivacy;

  @NonNull
  public final TextView amp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkboxPrivacyTerms;

  @NonNull
  public final RelativeLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSigin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llmobile;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final RelativeLayout privacySec;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final RelativeLayout termsSec;

  @NonNull
  public final TextInputEditText tiedtBio;

  @NonNull
  public final TextInputEditText tiedtEmail;

  @NonNull
  public final TextInputEditText tiedtFirstName;

  @NonNull
  public final TextInputEditText tiedtLastName;

  @NonNull
  public final TextInputEditText tiedtMobileNo;

  @NonNull
  public final TextInputEditText tiedtPassword;

  @NonNull
  public final TextInputEditText tiedtUserName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RegisterViewModel mVmRegister;

  /**
   * Views are matched to fields by position, so a caller must pass them in exactly this order;
   * swapping two of the same type, such as tiedtEmail and tiedtPassword, still compiles but wires
   * each field to the wrong widget.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptPrivacy, TextView amp, CountryCodePicker ccp, CheckBox checkboxPrivacyTerms,
      RelativeLayout clPrivacy, ConstraintLayout clSigin, Guideline guideline, ImageView ivEdit,
      CircleImageView ivProfile, LinearLayout llmobile, NestedScrollView nestedScroll,
      TextView privacyLink, RelativeLayout privacySec, MaterialProgressBar progressBar,
      ConstraintLayout root, TextView termsLink, RelativeLayout termsSec,
      TextInputEditText tiedtBio, TextInputEditText tiedtEmail, TextInputEditText tiedtFirstName,
      TextInputEditText tiedtLastName, TextInputEditText tiedtMobileNo,
      TextInputEditText tiedtPassword, TextInputEditText tiedtUserName, TextView tvAccount,
      TextView tvDesc, TextView tvLogin, TextView tvRegister, TextView tvTitle) {
    // Java requires the superclass constructor first, and _localFieldCount is handed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptPrivacy = acceptPrivacy;
    this.amp = amp;
    this.ccp = ccp;
    this.checkboxPrivacyTerms = checkboxPrivacyTerms;
    this.clPrivacy = clPrivacy;
    this.clSigin = clSigin;
    this.guideline = guideline;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.llmobile = llmobile;
    this.nestedScroll = nestedScroll;
    this.privacyLink = privacyLink;
    this.privacySec = privacySec;
    this.progressBar = progressBar;
    this.root = root;
    this.termsLink = termsLink;
    this.termsSec = termsSec;
    this.tiedtBio = tiedtBio;
    this.tiedtEmail = tiedtEmail;
    this.tiedtFirstName = tiedtFirstName;
    this.tiedtLastName = tiedtLastName;
    this.tiedtMobileNo = tiedtMobileNo;
    this.tiedtPassword = tiedtPassword;
    this.tiedtUserName = tiedtUserName;
    this.tvAccount = tvAccount;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared without a body; the implementing subclass decides how the model is stored and how the
   * layout is refreshed.
   */
  public abstract void setVmRegister(@Nullable RegisterViewModel vmRegister);

  @Nullable
  public RegisterViewModel getVmRegister() {
    return mVmRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root is only used for layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then follows the overload below, which takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent; the caller must attach it,
    // for example as the activity's content view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; it delegates with the default component instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding; the layout
    // id tells it which binding type to build for this view.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
