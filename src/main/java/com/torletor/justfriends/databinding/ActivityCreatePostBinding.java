/*
 * Provides the typed handle for the create-post screen: final fields hold the layout's views,
 * including the nested header binding, and three bindable variables hold the view model, a profile
 * image URL and the post adapter. Callers get an instance through the static inflate overloads,
 * which inflate activity_create_post and build the binding, or through bind, which wraps a view
 * already inflated from that layout. A concrete subclass supplies the setters, while the getters
 * here only read the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.gsconrad.richcontentedittext.RichContentEditText;
import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.CreatePostAdapter;
import com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel;
import com.torletor.justfriends.utils.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityCreatePostBinding extends ViewDataBinding {

    @NonNull
    public final AdView adViewBannerNotification;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clBottomUi;

    @NonNull
    public final ConstraintLayout clCamera;

    @NonNull
    public final ConstraintLayout clGallery;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ConstraintLayout clRecordAudio;

    @NonNull
    public final ConstraintLayout clRecordVideo;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final Guideline guidelineCityCountry;

    @NonNull
    public final Guideline guidelineFirst;

    @NonNull
    public final Guideline guidelineSecond;

    @NonNull
    public final Guideline guidelineThird;

    /**
     * The header comes from an included layout, so it is held as a binding of its own rather than
     * as a plain view.
     */
    @NonNull
    public final IncludeHeaderTitleBinding includeHeader;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivGallery;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final ImageView ivRecordAudio;

    @NonNull
    public final ImageView ivRecordVideo;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvPost;

    @NonNull
    public final TextInputEditText tiedtPostCity;

    @NonNull
    public final TextInputEditText tiedtPostCountry;

    @NonNull
    public final RichContentEditText tiedtPostDesc;

    @NonNull
    public final RichContentEditText tiedtPostTitle;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvPublishPost;

    @NonNull
    public final TextView tvUserName;

    /**
     * This is read directly by getVmCreatePost and stays null until a setter assigns it;
     * mProfileUrl and mAdapter work the same way.
     */
    @Bindable
    protected CreatePostViewModel mVmCreatePost;

    @Bindable
    protected String mProfileUrl;

    @Bindable
    protected CreatePostAdapter mAdapter;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. Each
     * view argument is stored unchanged in its same-named final field, so a subclass must pass
     * them in exactly this order.
     */
    protected ActivityCreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AdView adViewBannerNotification, ConstraintLayout clBottom,
        ConstraintLayout clBottomUi, ConstraintLayout clCamera, ConstraintLayout clGallery,
        ConstraintLayout clImage, ConstraintLayout clRecordAudio,
        ConstraintLayout clRecordVideo, ConstraintLayout clToolbar, ConstraintLayout clTop,
        Guideline guidelineCityCountry, Guideline guidelineFirst, Guideline guidelineSecond,
        Guideline guidelineThird, IncludeHeaderTitleBinding includeHeader, ImageView ivCamera,
        ImageView ivEmoji, ImageView ivGallery, CircleImageView ivProfile,
        ImageView ivRecordAudio, ImageView ivRecordVideo, NestedScrollView nestedScroll,
        MaterialProgressBar progressBar, ConstraintLayout root, RecyclerView rvPost,
        TextInputEditText tiedtPostCity, TextInputEditText tiedtPostCountry,
        RichContentEditText tiedtPostDesc, RichContentEditText tiedtPostTitle,
        TextView tvFirstName, TextView tvPublishPost, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewBannerNotification = adViewBannerNotification;
        this.clBottom = clBottom;
        this.clBottomUi = clBottomUi;
        this.clCamera = clCamera;
        this.clGallery = clGallery;
        this.clImage = clImage;
        this.clRecordAudio = clRecordAudio;
        this.clRecordVideo = clRecordVideo;
        this.clToolbar = clToolbar;
        this.clTop = clTop;
        this.guidelineCityCountry = guidelineCityCountry;
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.guidelineThird = guidelineThird;
        this.includeHeader = includeHeader;
        this.ivCamera = ivCamera;
        this.ivEmoji = ivEmoji;
        this.ivGallery = ivGallery;
        this.ivProfile = ivProfile;
        this.ivRecordAudio = ivRecordAudio;
        this.ivRecordVideo = ivRecordVideo;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.root = root;
        this.rvPost = rvPost;
        this.tiedtPostCity = tiedtPostCity;
        this.tiedtPostCountry = tiedtPostCountry;
        this.tiedtPostDesc = tiedtPostDesc;
        this.tiedtPostTitle = tiedtPostTitle;
        this.tvFirstName = tvFirstName;
        this.tvPublishPost = tvPublishPost;
        this.tvUserName = tvUserName;
    }

    /**
     * This setter is abstract because only the subclass knows which expressions in the layout use
     * the view model and what must be marked for rebinding.
     */
    public abstract void setVmCreatePost(@Nullable CreatePostViewModel vmCreatePost);

    @Nullable
    public CreatePostViewModel getVmCreatePost() {
        return mVmCreatePost;
    }

    public abstract void setProfileUrl(@Nullable String profileUrl);

    @Nullable
    public String getProfileUrl() {
        return mProfileUrl;
    }

    public abstract void setAdapter(@Nullable CreatePostAdapter adapter);

    @Nullable
    public CreatePostAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default component registered with DataBindingUtil, which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater rules, attachToRoot true adds the inflated view to root; with false,
        // root supplies only layout parameters, and a null root supplies neither.
        return ViewDataBinding.<ActivityCreatePostBinding>inflateInternal(inflater, R.layout.activity_create_post, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated detached and gets no
        // layout parameters from a container.
        return ViewDataBinding.<ActivityCreatePostBinding>inflateInternal(inflater, R.layout.activity_create_post, null, false, component);
    }

    public static ActivityCreatePostBinding bind(@NonNull View view) {
        // This wraps a view already inflated from activity_create_post, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreatePostBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the view, and the result is
        // cast to this abstract type.
        return (ActivityCreatePostBinding)bind(component, view, R.layout.activity_create_post);
    }
}
