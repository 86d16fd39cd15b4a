package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.webview.WebViewModel;

/**
 * Holds the title header and the web view of activity_webview, and the web view model.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebViewModel mVmWebView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderTitleBinding includeHeader,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.webview = webview;
  }

  public abstract void setVmWebView(@Nullable WebViewModel vmWebView);

  @Nullable
  public WebViewModel getVmWebView() {
    return mVmWebView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
  }
}
