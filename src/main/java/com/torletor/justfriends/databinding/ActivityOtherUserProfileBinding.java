/*
 * Typed view holder for the other-user profile layout. Each view with an id, plus the nested
 * header binding, is a final field that the constructor fills once. Four bindable variables
 * (profile URL, town, view model, adapter) live in protected fields. Their getters return those
 * fields directly, while the setters are abstract so the concrete binding can mark what changed
 * and schedule a rebind. Every static inflate and bind method routes to ViewDataBinding with
 * R.layout.activity_other_user_profile, so callers get this type back without naming the concrete
 * subclass.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.ProfileGridAdapter;
import com.torletor.justfriends.ui.activity.others_profile.OthersProfileViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

abstract public class ActivityOtherUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFollow;
    @NonNull
    public final LinearLayoutCompat clFollowTop;
    @NonNull
    public final ConstraintLayout clFollowers;
    @NonNull
    public final ConstraintLayout clFollowing;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineSecond;
    /**
     * Held as a binding object for the included header layout rather than a plain View, so the
     * header's own bindings can be driven through it.
     */
    @NonNull
    public final IncludeHeaderTitleBinding includeHeader;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout llLiveIndicator;
    @NonNull
    public final LinearLayoutCompat llPrivateAccountView;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final MaterialProgressBar progressBar;
    /**
     * A view field that happens to be called root; it has no link to the root parameter of the
     * inflate methods.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabsLayout;
    @NonNull
    public final AppCompatImageView tvBlockUnblock;
    @NonNull
    public final TextView tvDesk;
    @NonNull
    public final TextView tvFollow;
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
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPosts;
    @NonNull
    public final TextView tvTown;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Backing fields for the four bindable variables. They stay null until the matching setter
     * runs, and the concrete binding reads them when it refreshes the views.
     */
    @Bindable
    protected String mProfileUrl;
    @Bindable
    protected String mTown;
    @Bindable
    protected OthersProfileViewModel mVmProfile;
    @Bindable
    protected ProfileGridAdapter mAdapter;

    /**
     * Views arrive in the same order as the fields. A subclass must pass each view cast to the
     * declared type in exactly this order, because same-typed neighbours such as the many
     * TextViews would be swapped without any error.
     */
    protected ActivityOtherUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFollow, LinearLayoutCompat clFollowTop, ConstraintLayout clFollowers,
            ConstraintLayout clFollowing, ConstraintLayout clToolbar, Guideline guideline,
            Guideline guidelineSecond, IncludeHeaderTitleBinding includeHeader, CircleImageView ivProfile,
            LinearLayout llLiveIndicator, LinearLayoutCompat llPrivateAccountView, NestedScrollView nestedScroll,
            MaterialProgressBar progressBar, ConstraintLayout root, TabLayout tabsLayout,
            AppCompatImageView tvBlockUnblock, TextView tvDesk, TextView tvFollow, TextView tvFollowers,
            TextView tvFollowersTitle, TextView tvFollowing, TextView tvFollowingTitle, TextView tvLikeTitle,
            TextView tvMessage, TextView tvName, TextView tvPosts, TextView tvTown, TextView tvUserName,
            View viewDivider, ViewPager2 viewPager) {
        // _localFieldCount tells the base class how many observable slots, such as included
        // bindings or LiveData values, this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFollow = clFollow;
        this.clFollowTop = clFollowTop;
        this.clFollowers = clFollowers;
        this.clFollowing = clFollowing;
        this.clToolbar = clToolbar;
        this.guideline = guideline;
        this.guidelineSecond = guidelineSecond;
        this.includeHeader = includeHeader;
        this.ivProfile = ivProfile;
        this.llLiveIndicator = llLiveIndicator;
        this.llPrivateAccountView = llPrivateAccountView;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.root = root;
        this.tabsLayout = tabsLayout;
        this.tvBlockUnblock = tvBlockUnblock;
        this.tvDesk = tvDesk;
        this.tvFollow = tvFollow;
        this.tvFollowers = tvFollowers;
        this.tvFollowersTitle = tvFollowersTitle;
        this.tvFollowing = tvFollowing;
        this.tvFollowingTitle = tvFollowingTitle;
        this.tvLikeTitle = tvLikeTitle;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvPosts = tvPosts;
        this.tvTown = tvTown;
        this.tvUserName = tvUserName;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    /**
     * Abstract so the implementation can record the change and request a rebind; a null URL is
     * accepted.
     */
    public abstract void setProfileUrl(@Nullable String profileUrl);

    public String getTown() {
        return mTown;
    }

    public abstract void setTown(@Nullable String town);

    /**
     * Returns whatever view model was last passed to setVmProfile, or null if none was.
     */
    public OthersProfileViewModel getVmProfile() {
        return mVmProfile;
    }

    public abstract void setVmProfile(@Nullable OthersProfileViewModel vmProfile);

    public ProfileGridAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable ProfileGridAdapter adapter);

    /**
     * Uses the process-wide default binding component, which DataBindingUtil hands out and which
     * is null unless one was installed.
     */
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_other_user_profile against root. When attachToRoot is false, root
     * only supplies layout params and the new view is not added to it.
     */
    @NonNull
    @Deprecated
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the layout is inflated detached and its outermost layout params
     * cannot be resolved against a parent.
     */
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, null, false, bindingComponent);
    }

    /**
     * Binds to a view that already exists; that view must be the root of a hierarchy inflated from
     * R.layout.activity_other_user_profile.
     */
    public static ActivityOtherUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherUserProfileBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id passed here is what selects this binding type for the cast.
        return (ActivityOtherUserProfileBinding)bind(bindingComponent, view, R.layout.activity_other_user_profile);
    }
}
