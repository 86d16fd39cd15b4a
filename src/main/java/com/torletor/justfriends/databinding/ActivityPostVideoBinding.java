/*
 * Declares the binding for the post-video screen: a final field for each view the layout exposes,
 * a nested binding for the included header, two bindable variables for the post view model and the
 * profile image URL, and static factories that inflate or wrap the activity_post_video layout. The
 * factories hand the layout id to ViewDataBinding, which builds the concrete subclass. Callers
 * then set the view model and URL through the abstract setters, which that subclass implements to
 * schedule view updates.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel;
import com.torletor.justfriends.utils.CircleImageView;
import com.torletor.justfriends.utils.progress.CustomProgressBar;

/**
 * Abstract so that only a subclass, which knows the layout's slot numbers, can fill the view
 * fields through the protected constructor.
 */
public abstract class ActivityPostVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Guideline guidelineCityCountry;

  /**
   * Holds a binding object, not a view. The subclass registers it as a contained binding so the
   * header binds together with this screen.
   */
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivPost;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CustomProgressBar progressBar;

  /**
   * The layout's outermost ConstraintLayout, taken from slot 0 of the bindings array by the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tiedtPostCity;

  @NonNull
  public final TextInputEditText tiedtPostCountry;

  @NonNull
  public final TextInputEditText tiedtPostTitle;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvPublishPost;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by the subclass both when filling views and when copying typed text back, and it may be
   * null. While it is null, the model-driven views get null text and a hidden progress bar.
   */
  @Bindable
  protected PostVideoViewModel mVmCreatePost;

  /**
   * Used only by the subclass's image-loading step, which receives the value as is, null included.
   */
  @Bindable
  protected String mProfileUrl;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments are stored without checks, so their order must match the subclass's call.
   */
  protected ActivityPostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImage, ConstraintLayout clToolbar, ConstraintLayout clTop,
      Guideline guidelineCityCountry, IncludeHeaderTitleBinding includeHeader, ImageView ivEmoji,
      ImageView ivPlay, RoundedImageView ivPost, CircleImageView ivProfile,
      NestedScrollView nestedScroll, CustomProgressBar progressBar, ConstraintLayout root,
      TextInputEditText tiedtPostCity, TextInputEditText tiedtPostCountry,
      TextInputEditText tiedtPostTitle, TextView tvFirstName, TextView tvPublishPost,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImage = clImage;
    this.clToolbar = clToolbar;
    this.clTop = clTop;
    this.guidelineCityCountry = guidelineCityCountry;
    this.includeHeader = includeHeader;
    this.ivEmoji = ivEmoji;
    this.ivPlay = ivPlay;
    this.ivPost = ivPost;
    this.ivProfile = ivProfile;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.root = root;
    this.tiedtPostCity = tiedtPostCity;
    this.tiedtPostCountry = tiedtPostCountry;
    this.tiedtPostTitle = tiedtPostTitle;
    this.tvFirstName = tvFirstName;
    this.tvPublishPost = tvPublishPost;
    this.tvUserName = tvUserName;
  }

  /**
   * Left abstract so the implementation can store the value, mark its dirty bit and request a
   * rebind in one step. The getter below only reads the field.
   */
  public abstract void setVmCreatePost(@Nullable PostVideoViewModel vmCreatePost);

  @Nullable
  public PostVideoViewModel getVmCreatePost() {
    return mVmCreatePost;
  }

  public abstract void setProfileUrl(@Nullable String profileUrl);

  @Nullable
  public String getProfileUrl() {
    return mProfileUrl;
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil as the default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the tree is returned unattached, so the caller must
    // add it, for example by passing the root to setContentView.
    return ViewDataBinding.<ActivityPostVideoBinding>inflateInternal(inflater, R.layout.activity_post_video, null, false, component);
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout parameters, and attachToParent true also adds the new view
    // to that parent.
    return ViewDataBinding.<ActivityPostVideoBinding>inflateInternal(inflater, R.layout.activity_post_video, parent, attachToParent, component);
  }

  public static ActivityPostVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_post_video, so the returned binding is
    // of this type.
    return (ActivityPostVideoBinding)bind(component, view, R.layout.activity_post_video);
  }
}
