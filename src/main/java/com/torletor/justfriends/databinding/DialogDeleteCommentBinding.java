package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Abstract binding for R.layout.dialog_delete_comment, the delete-comment confirmation sheet. It
 * has no variables; the caller finds the two buttons and sets their listeners.
 */
public abstract class DialogDeleteCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelLogout;

  @NonNull
  public final TextView tvYesLogout;

  protected DialogDeleteCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelLogout,
      TextView tvYesLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelLogout = tvCancelLogout;
    this.tvYesLogout = tvYesLogout;
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCommentBinding>inflateInternal(inflater, R.layout.dialog_delete_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCommentBinding>inflateInternal(inflater, R.layout.dialog_delete_comment, null, false, component);
  }

  public static DialogDeleteCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteCommentBinding)bind(component, view, R.layout.dialog_delete_comment);
  }
}
