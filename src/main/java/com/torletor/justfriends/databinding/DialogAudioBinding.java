package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Abstract binding for R.layout.dialog_audio, the full-screen audio player. It has no variables.
 */
public abstract class DialogAudioBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView ivClose;

  protected DialogAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoplayerView,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoplayerView = exoplayerView;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioBinding>inflateInternal(inflater, R.layout.dialog_audio, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioBinding>inflateInternal(inflater, R.layout.dialog_audio, null, false, component);
  }

  public static DialogAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioBinding)bind(component, view, R.layout.dialog_audio);
  }
}
