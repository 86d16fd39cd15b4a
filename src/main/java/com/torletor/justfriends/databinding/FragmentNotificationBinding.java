/*
 * Holds the typed views of the notification layout and three bindable inputs: the notification
 * view model, a profile image URL and the list adapter. Each view with an id is exposed as a final
 * field, and the header is exposed as a nested binding. Getters return what the subclass's setter
 * last stored, and each is null until a setter runs. The static inflate overloads inflate
 * R.layout.fragment_notification, and bind wraps a view that is already inflated. All of them go
 * through ViewDataBinding and use either the default binding component or one passed in.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.NotificationAdapter;
import com.torletor.justfriends.ui.fragments.notification.NotificationViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @Bindable
  protected NotificationViewModel mVmNotification;

  @Bindable
  protected String mProfileUrl;

  @Bindable
  protected NotificationAdapter mAdapter;

  public final AdView adViewBannerNotification;

  public final ConstraintLayout clFollowRequest;

  public final ConstraintLayout clInfo;

  public final ConstraintLayout clToolbar;

  /**
   * A binding object for the included header layout, not a View, so callers reach the header's
   * views through it.
   */
  public final IncludeHeaderTitleBinding includeHeader;

  public final ImageView ivCount;

  public final CircleImageView ivProfile;

  public final MaterialProgressBar progressBar;

  public final ConstraintLayout root;

  public final RecyclerView rvNotification;

  public final TextView tvComment;

  public final TextView tvCount;

  public final TextView tvFollowRequest;

  public final TextView tvName;

  public final View viewDivider;

  /**
   * Takes views that the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable sources it may track; the notification subclass passes 5.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, ConstraintLayout clFollowRequest, ConstraintLayout clInfo,
      ConstraintLayout clToolbar, IncludeHeaderTitleBinding includeHeader, ImageView ivCount,
      CircleImageView ivProfile, MaterialProgressBar progressBar, ConstraintLayout root,
      RecyclerView rvNotification, TextView tvComment, TextView tvCount, TextView tvFollowRequest,
      TextView tvName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.clFollowRequest = clFollowRequest;
    this.clInfo = clInfo;
    this.clToolbar = clToolbar;
    this.includeHeader = includeHeader;
    this.ivCount = ivCount;
    this.ivProfile = ivProfile;
    this.progressBar = progressBar;
    this.root = root;
    this.rvNotification = rvNotification;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvFollowRequest = tvFollowRequest;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind, or the views keep
   * showing the old model.
   */
  public abstract void setVmNotification(@Nullable NotificationViewModel vmNotification);

  @Nullable
  public NotificationViewModel getVmNotification() {
    return mVmNotification;
  }

  public abstract void setProfileUrl(@Nullable String profileUrl);

  @Nullable
  public String getProfileUrl() {
    return mProfileUrl;
  }

  public abstract void setAdapter(@Nullable NotificationAdapter adapter);

  @Nullable
  public NotificationAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component, so no custom component is needed for binding adapters.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params and,
    // when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout root gets no parent-based layout params until a
    // caller adds it to a container.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_notification layout for the lookup by
    // layout id to match this class.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
