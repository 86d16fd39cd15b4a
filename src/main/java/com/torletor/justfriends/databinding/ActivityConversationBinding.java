/*
 * Declares the typed handle for the conversation screen: seven final view references, among them
 * an AdView banner, a search EditText with its button, a progress bar and a RecyclerView, plus the
 * included conversation header binding. It declares no bindable variables, so it only gives typed
 * access to views. The inflate overloads inflate activity_conversation and build its binding
 * together, while the bind overloads build one around a view tree that is already inflated.
 */
package com.torletor.justfriends.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConversationBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.AdView adViewBannerConversation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;
    @NonNull
    public final com.torletor.justfriends.databinding.IncludeHeaderConversationBinding includeHeader;
    @NonNull
    public final android.widget.ImageView ivBtnSearch;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchBox;
    @NonNull
    public final android.view.View view3;

    /**
     * The implementing subclass passes views already cast from its mapped binding array, in this
     * parameter order; _localFieldCount is the number of observable slots it tracks.
     */
    protected ActivityConversationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adViewBannerConversation
        , androidx.constraintlayout.widget.ConstraintLayout clToolbar
        , com.torletor.justfriends.databinding.IncludeHeaderConversationBinding includeHeader
        , android.widget.ImageView ivBtnSearch
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.EditText searchBox
        , android.view.View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewBannerConversation = adViewBannerConversation;
        this.clToolbar = clToolbar;
        this.includeHeader = includeHeader;
        this.ivBtnSearch = ivBtnSearch;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchBox = searchBox;
        this.view3 = view3;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so app-wide binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and binds it, returning the typed binding.
        return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, com.torletor.justfriends.R.layout.activity_conversation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, com.torletor.justfriends.R.layout.activity_conversation, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from activity_conversation without inflating it again.
     */
    public static ActivityConversationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConversationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityConversationBinding)bind(component, view, com.torletor.justfriends.R.layout.activity_conversation);
    }
}
