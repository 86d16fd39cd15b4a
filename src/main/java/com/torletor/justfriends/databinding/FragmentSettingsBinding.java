/*
 * Declares the binding for the settings layout. It exposes the toolbar container, the included
 * header binding, a progress bar and the settings RecyclerView, plus two bindable variables, a
 * SettingsViewModel and a SettingsAdapter, whose setters a subclass must implement. The static
 * inflate and bind helpers build an instance from R.layout.fragment_settings, using the default
 * binding component unless one is passed in.
 */
package com.torletor.justfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.justfriends.R;
import com.torletor.justfriends.adapter.SettingsAdapter;
import com.torletor.justfriends.ui.fragments.settings.SettingsViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final IncludeHeaderTitleBinding includeHeader;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final RecyclerView rvSettings;
    /**
     * Holds the last view model given to setVmSettings; the getter returns it as stored, or null
     * if none was set.
     */
    @Bindable
    protected SettingsViewModel mVmSettings;
    @Bindable
    protected SettingsAdapter mAdapter;
    /**
     * Each view argument must be the object the subclass found for that field in the settings
     * layout. The view fields are final, so they are fixed for the life of the binding.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clToolbar
        , IncludeHeaderTitleBinding includeHeader
        , MaterialProgressBar progressBar
        , RecyclerView rvSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clToolbar = clToolbar;
        this.includeHeader = includeHeader;
        this.progressBar = progressBar;
        this.rvSettings = rvSettings;
    }
    public abstract void setVmSettings(@Nullable SettingsViewModel vmSettings);
    @Nullable
    public SettingsViewModel getVmSettings() {
        return mVmSettings;
    }
    public abstract void setAdapter(@Nullable SettingsAdapter adapter);
    @Nullable
    public SettingsAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the settings layout and returns its binding. When attachToRoot is true, the
        // root view is also added to root.
        return (FragmentSettingsBinding)ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (FragmentSettingsBinding)ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates the binding for a view already inflated from fragment_settings and casts the
        // result to this type.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
