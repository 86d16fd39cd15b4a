/*
 * Keeps the notification layout in sync with four LiveData fields of NotificationViewModel, the
 * profile URL and the adapter. Each input owns one bit in mDirtyFlags. Setters and LiveData change
 * callbacks set that bit and request a rebind. executeBindings then takes and clears the flags
 * under the instance lock, recomputes only the values whose masks are hit, re-registers LiveData
 * observers and pushes the results into the views. Clicks on the follow-request row come back
 * through _internalCallbackOnClick, which forwards them to the view model. The included header
 * binding is invalidated and rebound along with this one, and it gets the same lifecycle owner.
 */
package com.torletor.justfriends.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding implements com.torletor.justfriends.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 binding slots. The header layout sits inside the view in slot 1, and its
        // binding fills slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_header_title"},
            new int[] {9},
            new int[] {com.torletor.justfriends.R.layout.include_header_title});
        // Maps views that have ids but no bound expressions to slots 10 to 15, so mapBindings can
        // find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torletor.justfriends.R.id.iv_count, 10);
        sViewsWithIds.put(com.torletor.justfriends.R.id.cl_info, 11);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_name, 12);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_comment, 13);
        sViewsWithIds.put(com.torletor.justfriends.R.id.tv_follow_request, 14);
        sViewsWithIds.put(com.torletor.justfriends.R.id.adViewBannerNotification, 15);
    }
    // views
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Bits: 0x1 isProgressVisible, 0x2 isNodataAvailalble, 0x4 notificationRes, 0x8
     * isFollowVisible, 0x10 header, 0x20 profileUrl, 0x40 view model, 0x80 adapter, 0x100 full
     * invalidation. The field starts with every bit set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array indexed by slot. The
        // private constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed sources: four LiveData in slots 0 to 3 and the header in
        // slot 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.torletor.justfriends.utils.CircleImageView) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views hold
        // no leftover layout tags.
        this.clFollowRequest.setTag(null);
        this.clToolbar.setTag(null);
        // Registers the header as a child binding so that it is rebound together with this one.
        setContainedBinding(this.includeHeader);
        this.ivProfile.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvNotification.setTag(null);
        this.tvCount.setTag(null);
        this.viewDivider.setTag(null);
        // Tags the root with this binding, so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.torletor.justfriends.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass compute every value and set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x100 alone is enough, because every mask tested in executeBindings
                // includes 0x100. Any bits that were set earlier are dropped.
                mDirtyFlags = 0x100L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while the header still has pending work, even if this binding's own
        // flags are clear.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2, 20 and 1 map to profileUrl, vmNotification and adapter. Any other id
        // returns false, meaning the layout has no such variable. A value of the wrong type fails
        // the cast with ClassCastException.
        if (2 == variableId) {
            setProfileUrl((String) variable);
        }
        else if (20 == variableId) {
            setVmNotification((com.torletor.justfriends.ui.fragments.notification.NotificationViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.torletor.justfriends.adapter.NotificationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileUrl(@Nullable String ProfileUrl) {
        // The field is written outside the lock and only the flag inside it. executeBindings
        // therefore reads whatever reference is current when it runs.
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVmNotification(@Nullable com.torletor.justfriends.ui.fragments.notification.NotificationViewModel VmNotification) {
        this.mVmNotification = VmNotification;
        synchronized(this) {
            // Every LiveData mask in executeBindings includes 0x40, so a new view model re-reads
            // all four LiveData fields and moves their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torletor.justfriends.adapter.NotificationAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so its LiveData observers follow the same lifecycle
        // as this binding's.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 to 3, or 4 for the
        // header. Returning true asks the caller to schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotificationIsProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmNotificationIsNodataAvailalble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmNotificationNotificationRes((androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.NotificationBean>) object, fieldId);
            case 3 :
                return onChangeVmNotificationIsFollowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIncludeHeader((com.torletor.justfriends.databinding.IncludeHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotificationIsProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotificationIsProgressVisible, int fieldId) {
        // Only fieldId 0, which reports a change of the whole value, marks the bit dirty. Other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationIsNodataAvailalble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotificationIsNodataAvailalble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationNotificationRes(androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.NotificationBean> VmNotificationNotificationRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationIsFollowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotificationIsFollowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.torletor.justfriends.databinding.IncludeHeaderTitleBinding IncludeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmNotificationIsProgressVisibleGetValue = false;
        int vmNotificationIsProgressVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String vmNotificationNotificationResDataFollowRequestCount = null;
        com.torletor.justfriends.bean.NotificationData vmNotificationNotificationResData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotificationIsFollowVisible = null;
        com.torletor.justfriends.bean.NotificationBean vmNotificationNotificationResValue = null;
        // Fields are copied into locals once, so a single pass uses one consistent set of
        // references even if a setter runs meanwhile.
        java.lang.String profileUrl = mProfileUrl;
        com.torletor.justfriends.ui.fragments.notification.NotificationViewModel vmNotification = mVmNotification;
        boolean vmNotificationIsFollowVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotificationIsProgressVisible = null;
        com.torletor.justfriends.adapter.NotificationAdapter adapter = mAdapter;
        int vmNotificationIsFollowVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.torletor.justfriends.bean.NotificationBean> vmNotificationNotificationRes = null;
        boolean vmNotificationIsNodataAvailalbleGetValue = false;
        int vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE3 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotificationIsNodataAvailalble = null;
        int vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE = 0;

        // 0x14f is the union of the four LiveData masks. The LiveData reads are skipped when only
        // profileUrl (0x20) or the adapter (0x80) changed.
        if ((dirtyFlags & 0x14fL) != 0) {


            // 0x141 is 0x100 | 0x40 | 0x1. A new progress value or a new view model re-reads this
            // LiveData.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vmNotification != null) {
                        // read vmNotification.isProgressVisible
                        vmNotificationIsProgressVisible = vmNotification.isProgressVisible();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when the
                    // value is null. Later changes then call onFieldChange with slot 0.
                    updateLiveDataRegistration(0, vmNotificationIsProgressVisible);


                    if (vmNotificationIsProgressVisible != null) {
                        // read safeUnbox(vmNotification.isProgressVisible.getValue())
                        vmNotificationIsProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationIsProgressVisible.getValue());
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(vmNotificationIsProgressVisibleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read safeUnbox(vmNotification.isProgressVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmNotificationIsProgressVisibleViewVISIBLEViewINVISIBLE = ((vmNotificationIsProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vmNotification != null) {
                        // read vmNotification.isNodataAvailalble
                        vmNotificationIsNodataAvailalble = vmNotification.isNodataAvailalble();
                    }
                    updateLiveDataRegistration(1, vmNotificationIsNodataAvailalble);


                    if (vmNotificationIsNodataAvailalble != null) {
                        // read safeUnbox(vmNotification.isNodataAvailalble.getValue())
                        vmNotificationIsNodataAvailalbleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationIsNodataAvailalble.getValue());
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(vmNotificationIsNodataAvailalbleGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read safeUnbox(vmNotification.isNodataAvailalble.getValue()) ? View.VISIBLE : View.GONE
                    vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE3 = ((vmNotificationIsNodataAvailalbleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(vmNotification.isNodataAvailalble.getValue()) ? View.GONE : View.VISIBLE
                    vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE = ((vmNotificationIsNodataAvailalbleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vmNotification != null) {
                        // read vmNotification.notificationRes
                        vmNotificationNotificationRes = vmNotification.getNotificationRes();
                    }
                    updateLiveDataRegistration(2, vmNotificationNotificationRes);


                    // Each step of the chain from the LiveData through its value to data is
                    // checked for null. Any missing link leaves the count null, and that null is
                    // what tvCount receives.
                    if (vmNotificationNotificationRes != null) {
                        // read vmNotification.notificationRes.getValue()
                        vmNotificationNotificationResValue = vmNotificationNotificationRes.getValue();
                    }


                    if (vmNotificationNotificationResValue != null) {
                        // read vmNotification.notificationRes.getValue().data
                        vmNotificationNotificationResData = vmNotificationNotificationResValue.getData();
                    }


                    if (vmNotificationNotificationResData != null) {
                        // read vmNotification.notificationRes.getValue().data.followRequestCount
                        vmNotificationNotificationResDataFollowRequestCount = vmNotificationNotificationResData.getFollowRequestCount();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vmNotification != null) {
                        // read vmNotification.isFollowVisible
                        vmNotificationIsFollowVisible = vmNotification.isFollowVisible();
                    }
                    // Same slot pattern as above, with slot 3 for isFollowVisible.
                    updateLiveDataRegistration(3, vmNotificationIsFollowVisible);


                    if (vmNotificationIsFollowVisible != null) {
                        // read safeUnbox(vmNotification.isFollowVisible.getValue())
                        vmNotificationIsFollowVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationIsFollowVisible.getValue());
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(vmNotificationIsFollowVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read safeUnbox(vmNotification.isFollowVisible.getValue()) ? View.VISIBLE : View.GONE
                    vmNotificationIsFollowVisibleViewVISIBLEViewGONE = ((vmNotificationIsFollowVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x180 is the adapter bit or a full invalidation, so the adapter is set only when the
        // adapter or the whole binding is marked dirty.
        if ((dirtyFlags & 0x180L) != 0) {

            this.rvNotification.setAdapter(adapter);
        }
        // mCallback19 never changes, so the listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.clFollowRequest.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The divider follows the follow-request row, so both show or hide together.
            this.clFollowRequest.setVisibility(vmNotificationIsFollowVisibleViewVISIBLEViewGONE);
            this.viewDivider.setVisibility(vmNotificationIsFollowVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Runs when profileUrl changed (0x20) or on a full invalidation. It passes the URL,
            // which may be null, to ProfileViewModel.loadImage.
            com.torletor.justfriends.ui.fragments.profile.ProfileViewModel.loadImage(this.ivProfile, profileUrl);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView8.setVisibility(vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE3);
            this.rvNotification.setVisibility(vmNotificationIsNodataAvailalbleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.progressBar.setVisibility(vmNotificationIsProgressVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmNotificationNotificationResDataFollowRequestCount);
        }
        // The header runs its own pending bindings after this binding has set its views.
        executeBindingsOn(includeHeader);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmNotification != null
        boolean vmNotificationJavaLangObjectNull = false;
        // vmNotification
        com.torletor.justfriends.ui.fragments.notification.NotificationViewModel vmNotification = mVmNotification;



        vmNotificationJavaLangObjectNull = (vmNotification) != (null);
        if (vmNotificationJavaLangObjectNull) {




            vmNotification.userClicksOnButton(callbackArg_0);
        }
    }
}
