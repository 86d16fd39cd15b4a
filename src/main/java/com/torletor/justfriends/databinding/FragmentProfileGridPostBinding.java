/*
 * Declares the binding for the profile grid post layout. It holds the rvPost RecyclerView and two
 * bindable variables, a ProfileGridPostViewModel and a ProfileGridAdapter, whose setters a
 * subclass must implement. The static inflate and bind helpers build an instance from
 * R.layout.fragment_profile_grid_post, either by inflating it or by wrapping an existing view,
 * using the default binding component unless one is supplied.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.ProfileGridAdapter;
import com.torletor.justfriends.ui.fragments.profile_grid_post.ProfileGridPostViewModel;

public abstract class FragmentProfileGridPostBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPost;
    @Bindable
    protected ProfileGridPostViewModel mVmProfile;
    @Bindable
    protected ProfileGridAdapter mAdapter;
    /**
     * The subclass passes the number of observed fields and the RecyclerView it found in the
     * layout.
     */
    protected FragmentProfileGridPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPost = rvPost;
    }
    public abstract void setVmProfile(@Nullable ProfileGridPostViewModel vmProfile);
    @Nullable
    public ProfileGridPostViewModel getVmProfile() {
        return mVmProfile;
    }
    public abstract void setAdapter(@Nullable ProfileGridAdapter adapter);
    @Nullable
    public ProfileGridAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static FragmentProfileGridPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileGridPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and creates its binding. With attachToRoot true, the new view is
        // added to root.
        return (FragmentProfileGridPostBinding)ViewDataBinding.<FragmentProfileGridPostBinding>inflateInternal(inflater, R.layout.fragment_profile_grid_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileGridPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileGridPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used and nothing is attached, so the caller must add the returned root view
        // to a hierarchy.
        return (FragmentProfileGridPostBinding)ViewDataBinding.<FragmentProfileGridPostBinding>inflateInternal(inflater, R.layout.fragment_profile_grid_post, null, false, bindingComponent);
    }
    public static FragmentProfileGridPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileGridPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout, instead of inflating a new one.
        return (FragmentProfileGridPostBinding)bind(bindingComponent, view, R.layout.fragment_profile_grid_post);
    }
}
