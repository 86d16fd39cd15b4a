/*
 * Typed view holder for the video playback layout. Each identified view, from the ExoPlayer
 * PlayerView to the like, comment and view count rows with their icons and texts, is a final field
 * that the constructor sets once. The class declares no bindable variables. Its static inflate and
 * bind methods delegate to ViewDataBinding with R.layout.activity_play_video and return this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torletor.justfriends.R;

abstract public class ActivityPlayVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCommentsCounts;
    @NonNull
    public final ConstraintLayout clCounts;
    @NonNull
    public final ConstraintLayout clLikeCounts;
    @NonNull
    public final ConstraintLayout clViewCounts;
    @NonNull
    public final ImageView ivCommentsCount;
    @NonNull
    public final ImageView ivLikesCount;
    @NonNull
    public final ImageView ivViewCount;
    /**
     * The ExoPlayer view from the layout. It is exposed as-is, and any player still has to be
     * attached to it by its user.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView tvCommentsCounts;
    @NonNull
    public final TextView tvLikesCounts;
    @NonNull
    public final TextView tvViewCounts;

    /**
     * The concrete binding must pass the views in this exact order, since neighbours of the same
     * type, such as the three count TextViews, would otherwise be swapped without any error.
     */
    protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCommentsCounts, ConstraintLayout clCounts, ConstraintLayout clLikeCounts,
            ConstraintLayout clViewCounts, ImageView ivCommentsCount, ImageView ivLikesCount,
            ImageView ivViewCount, PlayerView playerView, TextView tvCommentsCounts, TextView tvLikesCounts,
            TextView tvViewCounts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCommentsCounts = clCommentsCounts;
        this.clCounts = clCounts;
        this.clLikeCounts = clLikeCounts;
        this.clViewCounts = clViewCounts;
        this.ivCommentsCount = ivCommentsCount;
        this.ivLikesCount = ivLikesCount;
        this.ivViewCount = ivViewCount;
        this.playerView = playerView;
        this.tvCommentsCounts = tvCommentsCounts;
        this.tvLikesCounts = tvLikesCounts;
        this.tvViewCounts = tvViewCounts;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_play_video against root. With attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a hierarchy inflated from R.layout.activity_play_video.
     */
    public static ActivityPlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here is what selects this binding type for the cast.
        return (ActivityPlayVideoBinding)bind(bindingComponent, view, R.layout.activity_play_video);
    }
}
