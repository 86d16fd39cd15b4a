/*
 * Gives typed access to the views of the fragment_make_friends layout (a card stack, a header, a
 * banner and a progress bar) and holds the MakeFriendsViewModel that drives them. inflate builds
 * the view tree from the layout, and bind attaches to a tree that already exists. Both end in the
 * ViewDataBinding base class with R.layout.fragment_make_friends, and the subclass it produces
 * fills the fields. The model field changes only through the abstract setter, which lets the
 * subclass schedule a rebind.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.torletor.justfriends.R;
import com.torletor.justfriends.ui.fragments.make_friends.MakeFriendsViewModel;
import com.yuyakaido.android.cardstackview.CardStackView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentMakeFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewBannerNotification;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final Guideline guideline;

  /**
   * A binding for the included title header, with its own variables, its own lifecycle owner and
   * its own pending bindings.
   */
  @NonNull
  public final IncludeHeaderTitleBinding includeHeader;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Read during the subclass's binding pass, and replaced only through setVmMakeFriends.
   */
  @Bindable
  protected MakeFriendsViewModel mVmMakeFriends;

  /**
   * Subclasses pass in views already found in the layout; the local field count is the number of
   * observable slots the base class tracks.
   */
  protected FragmentMakeFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewBannerNotification, CardStackView cardStackView, ConstraintLayout clToolbar,
      Guideline guideline, IncludeHeaderTitleBinding includeHeader,
      MaterialProgressBar progressBar, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBannerNotification = adViewBannerNotification;
    this.cardStackView = cardStackView;
    this.clToolbar = clToolbar;
    this.guideline = guideline;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.root = root;
  }

  /**
   * Implementations store the model and request a rebind rather than updating the views at once.
   */
  public abstract void setVmMakeFriends(@Nullable MakeFriendsViewModel vmMakeFriends);

  @Nullable
  public MakeFriendsViewModel getVmMakeFriends() {
    return mVmMakeFriends;
  }

  /**
   * With attachToRoot false, the parent only gives layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static FragmentMakeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentMakeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_make_friends through the base class, which returns the binding
    // created for that layout.
    return ViewDataBinding.<FragmentMakeFriendsBinding>inflateInternal(inflater, R.layout.fragment_make_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentMakeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMakeFriendsBinding>inflateInternal(inflater, R.layout.fragment_make_friends, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_make_friends, and uses the default component.
   */
  public static FragmentMakeFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMakeFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMakeFriendsBinding)bind(component, view, R.layout.fragment_make_friends);
  }
}
