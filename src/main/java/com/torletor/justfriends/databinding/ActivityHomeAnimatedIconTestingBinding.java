package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Binding for R.layout.activity_home_animated_icon_testing, a screen for trying the tab icons; no
 * views by id and no variables.
 */
public abstract class ActivityHomeAnimatedIconTestingBinding extends ViewDataBinding {
  protected ActivityHomeAnimatedIconTestingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHomeAnimatedIconTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAnimatedIconTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHomeAnimatedIconTestingBinding>inflateInternal(inflater, R.layout.activity_home_animated_icon_testing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeAnimatedIconTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAnimatedIconTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHomeAnimatedIconTestingBinding>inflateInternal(inflater, R.layout.activity_home_animated_icon_testing, null, false, bindingComponent);
  }

  public static ActivityHomeAnimatedIconTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAnimatedIconTestingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityHomeAnimatedIconTestingBinding)bind(bindingComponent, view, R.layout.activity_home_animated_icon_testing);
  }
}
