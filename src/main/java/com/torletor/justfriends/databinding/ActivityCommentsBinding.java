/*
 * Declares the typed handle for the comments screen: eleven final view references plus the
 * included title header binding, all filled from the inflated layout, and three bindable variables
 * for the comments view model, a profile image URL and the list adapter. The implementing subclass
 * makes each setter store its value, mark it dirty and schedule a rebind, while the getters here
 * only return the stored field, which is null until set. The static inflate overloads create the
 * layout and its binding in one step, and the bind overloads attach a binding to a view tree
 * already inflated from activity_comments.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.adapter.CommentsAdapter;
import com.torletor.justfriends.ui.activity.comments.CommentsViewModel;

public abstract class ActivityCommentsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomUi;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clComments;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;
    @NonNull
    public final com.torletor.justfriends.databinding.IncludeHeaderTitleBinding includeHeader;
    @NonNull
    public final com.torletor.justfriends.utils.CircleImageView ivProfile;
    @NonNull
    public final android.widget.ImageView micBtn;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPost;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText tiedtPostDesc;
    @NonNull
    public final android.widget.TextView tvPublishPost;
    @NonNull
    public final android.widget.RelativeLayout writechatlayout;
    /**
     * Set through setVmComments; during binding the implementation reads its comment and progress
     * LiveData from it and routes the two clicks to it.
     */
    @Bindable
    protected CommentsViewModel mVmComments;
    /**
     * Passed to the image loader for ivProfile on each change and on a full rebind.
     */
    @Bindable
    protected String mProfileUrl;
    /**
     * Installed on rvPost on each change and on a full rebind.
     */
    @Bindable
    protected CommentsAdapter mAdapter;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
     * arrive already cast from the mapped binding array, in this parameter order.
     */
    protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottomUi
        , androidx.constraintlayout.widget.ConstraintLayout clComments
        , androidx.constraintlayout.widget.ConstraintLayout clToolbar
        , com.torletor.justfriends.databinding.IncludeHeaderTitleBinding includeHeader
        , com.torletor.justfriends.utils.CircleImageView ivProfile
        , android.widget.ImageView micBtn
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView rvPost
        , com.google.android.material.textfield.TextInputEditText tiedtPostDesc
        , android.widget.TextView tvPublishPost
        , android.widget.RelativeLayout writechatlayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomUi = clBottomUi;
        this.clComments = clComments;
        this.clToolbar = clToolbar;
        this.includeHeader = includeHeader;
        this.ivProfile = ivProfile;
        this.micBtn = micBtn;
        this.progressBar = progressBar;
        this.root = root;
        this.rvPost = rvPost;
        this.tiedtPostDesc = tiedtPostDesc;
        this.tvPublishPost = tvPublishPost;
        this.writechatlayout = writechatlayout;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; with null, the
     * LiveData-bound views fall back to their null defaults.
     */
    public abstract void setVmComments(@Nullable CommentsViewModel vmComments);
    @Nullable
    public CommentsViewModel getVmComments() {
        return mVmComments;
    }

    public abstract void setProfileUrl(@Nullable String profileUrl);
    @Nullable
    public String getProfileUrl() {
        return mProfileUrl;
    }

    public abstract void setAdapter(@Nullable CommentsAdapter adapter);
    @Nullable
    public CommentsAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so any binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, com.torletor.justfriends.R.layout.activity_comments, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, com.torletor.justfriends.R.layout.activity_comments, null, false, component);
    }
    /**
     * Takes a view already inflated from activity_comments and builds its binding around it,
     * without inflating anything.
     */
    public static ActivityCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommentsBinding)bind(component, view, com.torletor.justfriends.R.layout.activity_comments);
    }
}
