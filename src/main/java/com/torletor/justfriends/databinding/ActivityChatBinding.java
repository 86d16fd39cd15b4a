package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.justfriends.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for R.layout.activity_chat. It has no bindable variables, only views, each set once and
 * non-null.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnVidwo;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RelativeLayout flImagemsg;

  @NonNull
  public final ImageButton ibplayvideo;

  /**
   * This is the nested binding of the included header, not a View; reach its views through it.
   */
  @NonNull
  public final IncludeHeaderHomeBinding includeHeader;

  @NonNull
  public final ImageView ivBtnDropdown;

  @NonNull
  public final ImageView ivBtnSend;

  @NonNull
  public final RoundedImageView ivimgMsg;

  @NonNull
  public final LinearLayout llattachment;

  @NonNull
  public final EditText messageBox;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvmsgtime2;

  /**
   * Argument order must match the subclass's call; swapping two Buttons or TextViews still
   * compiles but binds the wrong views.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, Button btnCamera, Button btnFile, Button btnLocation,
      Button btnVidwo, Button btnVoice, LinearLayout cardView, ConstraintLayout clToolbar,
      RelativeLayout flImagemsg, ImageButton ibplayvideo, IncludeHeaderHomeBinding includeHeader,
      ImageView ivBtnDropdown, ImageView ivBtnSend, RoundedImageView ivimgMsg,
      LinearLayout llattachment, EditText messageBox, MaterialProgressBar progressBar,
      RecyclerView recyclerView, TextView tvName, TextView tvUpload, TextView tvmsgtime2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.btnCamera = btnCamera;
    this.btnFile = btnFile;
    this.btnLocation = btnLocation;
    this.btnVidwo = btnVidwo;
    this.btnVoice = btnVoice;
    this.cardView = cardView;
    this.clToolbar = clToolbar;
    this.flImagemsg = flImagemsg;
    this.ibplayvideo = ibplayvideo;
    this.includeHeader = includeHeader;
    this.ivBtnDropdown = ivBtnDropdown;
    this.ivBtnSend = ivBtnSend;
    this.ivimgMsg = ivimgMsg;
    this.llattachment = llattachment;
    this.messageBox = messageBox;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
    this.tvmsgtime2 = tvmsgtime2;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the overload above, both using activity_chat.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_chat layout for this cast to hold.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
