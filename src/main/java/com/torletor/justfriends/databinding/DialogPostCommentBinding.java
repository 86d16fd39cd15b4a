package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;

/**
 * Abstract binding for R.layout.dialog_post_comment, a layout without variables.
 */
public abstract class DialogPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clConfirmPickup;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final TextView imgEmoji;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final View viewDivider;

  protected DialogPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom,
      ConstraintLayout clConfirmPickup,
      ConstraintLayout clHeader,
      TextView etComment,
      TextView imgEmoji,
      TextView imgClose,
      TextView tvPost,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clConfirmPickup = clConfirmPickup;
    this.clHeader = clHeader;
    this.etComment = etComment;
    this.imgEmoji = imgEmoji;
    this.imgClose = imgClose;
    this.tvPost = tvPost;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPostCommentBinding>inflateInternal(inflater, R.layout.dialog_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPostCommentBinding>inflateInternal(inflater, R.layout.dialog_post_comment, null, false, component);
  }

  public static DialogPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPostCommentBinding)bind(component, view, R.layout.dialog_post_comment);
  }
}
