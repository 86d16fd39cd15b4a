package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.fragments.profile.ProfileViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract binding for R.layout.fragment_profile. profileUrl and town are plain values pushed by
 * ProfileViewModel after each profile response; vmProfile supplies the LiveData the texts follow.
 * The ViewPager2 is the view with id view_pager_tab.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final LinearLayoutCompat buttonView;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clFollowers;

  @NonNull
  public final ConstraintLayout clFollowing;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final LinearLayoutCompat editBio;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersTitle;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingTitle;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTown;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerTab;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected String mProfileUrl;

  @Bindable
  protected String mTown;

  @Bindable
  protected ProfileViewModel mVmProfile;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification,
      LinearLayoutCompat buttonView,
      ConstraintLayout clFollow,
      ConstraintLayout clFollowers,
      ConstraintLayout clFollowing,
      ConstraintLayout clToolbar,
      LinearLayoutCompat editBio,
      Guideline guideline,
      Guideline guidelineSecond,
      IncludeHeaderTitleBinding includeHeader,
      ImageView ivEdit,
      CircleImageView ivProfile,
      NestedScrollView nestedScroll,
      MaterialProgressBar progressBar,
      TabLayout tabsLayout,
      TextView tvDesk,
      TextView tvEdit,
      TextView tvFollowers,
      TextView tvFollowersTitle,
      TextView tvFollowing,
      TextView tvFollowingTitle,
      TextView tvLikeTitle,
      TextView tvName,
      TextView tvPosts,
      TextView tvSetting,
      TextView tvTown,
      TextView tvUserName,
      View viewDivider,
      View viewDividerTab,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.buttonView = buttonView;
    this.clFollow = clFollow;
    this.clFollowers = clFollowers;
    this.clFollowing = clFollowing;
    this.clToolbar = clToolbar;
    this.editBio = editBio;
    this.guideline = guideline;
    this.guidelineSecond = guidelineSecond;
    this.includeHeader = includeHeader;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.tabsLayout = tabsLayout;
    this.tvDesk = tvDesk;
    this.tvEdit = tvEdit;
    this.tvFollowers = tvFollowers;
    this.tvFollowersTitle = tvFollowersTitle;
    this.tvFollowing = tvFollowing;
    this.tvFollowingTitle = tvFollowingTitle;
    this.tvLikeTitle = tvLikeTitle;
    this.tvName = tvName;
    this.tvPosts = tvPosts;
    this.tvSetting = tvSetting;
    this.tvTown = tvTown;
    this.tvUserName = tvUserName;
    this.viewDivider = viewDivider;
    this.viewDividerTab = viewDividerTab;
    this.viewPager = viewPager;
  }

  public abstract void setProfileUrl(@Nullable String profileUrl);

  @Nullable
  public String getProfileUrl() {
    return mProfileUrl;
  }

  public abstract void setTown(@Nullable String town);

  @Nullable
  public String getTown() {
    return mTown;
  }

  public abstract void setVmProfile(@Nullable ProfileViewModel vmProfile);

  @Nullable
  public ProfileViewModel getVmProfile() {
    return mVmProfile;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
