/*
 * Holds the state for the other user's post grid and runs the posts request. apicallForGetPosts
 * sends type "mypost" with the viewed user's id, taken from the host activity's view model, and
 * toggles that view model's progress flag. A response whose status is true is published in
 * postRes, which the fragment observes. Every request subscription goes into one
 * CompositeSubscription, which is cleared in onCleared.
 */
package com.torletor.justfriends.ui.fragments.other_profile_grid_post

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.FollowingBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class OtherProfileGridPostViewModel(var activity: OtherUserProfileActivity) : ViewModel() {

    var subscriptions: CompositeSubscription = CompositeSubscription()
    var followingRes = MutableLiveData<FollowingBean>()
    var notificationList = MutableLiveData<MutableList<FollowingBean.Data>?>(mutableListOf())
    var page = MutableLiveData(1)
    var isLoading = MutableLiveData(false)
    var user = MutableLiveData<Login.Data?>(null)
    var postRes = MutableLiveData<PostBean?>()
    var postList = MutableLiveData<MutableList<PostBean.Data>?>(mutableListOf())
    /**
     * spanCount, spacing and includeEdge are passed to GridSpacingItemDecoration by the fragment.
     */
    val spanCount = 3 // 3 columns
    val spacing = 2
    val includeEdge = true

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()

    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(it: View) {
        // The clicked view's id is wrapped in a LiveDataEvent before it is posted.
        _navigateToDetails.value = LiveDataEvent(it.id)
    }

    fun apicallForGetPosts() {
        activity.vmOthersProfile.isProgressVisible.value = true
        val obj = HashMap<String, Any>()
        obj["type"] = "mypost"
        // The !! throws NullPointerException if the host activity hasn't set other_user_id before
        // this call.
        obj["user_id"] = activity.vmOthersProfile.other_user_id.value!!
        // observeOn moves the callbacks to the main thread, where assigning LiveData.value is
        // allowed.
        subscriptions.add(
            ApiManager.getInstance().api.get_posts(getHeaders(activity), obj)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { activity.vmOthersProfile.isProgressVisible.value = false }
                .doOnError {
                    // On failure, doOnError runs first and then the subscriber's error handler
                    // below, which also makes the container clickable again.
                    activity.vmOthersProfile.isProgressVisible.value = false
                    activity.showError(it)
                }.subscribe({ response ->
                    val bean =
                        parseLinkedTreeMapToBaseModel(
                            response as LinkedTreeMap<*, *>, PostBean::class.java
                        )
                    // When status is false, postRes keeps its old value and the grid is not
                    // rebuilt, while doOnCompleted still hides the progress.
                    if (bean.status) {
                        postRes.value = bean
                    }
                }) {
                    activity.vmOthersProfile.isProgressVisible.value = false
                    activity.vmOthersProfile.isContainerClickable.value = true
                })
    }

    /**
     * The factory ignores modelClass and always builds this view model, so the unchecked cast is
     * only correct when this class is requested.
     */
    class ProfileGridPostViewModelFactory(val activity: OtherUserProfileActivity) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OtherProfileGridPostViewModel(activity) as T
        }
    }

    override fun onCleared() {
        // Clearing unsubscribes any pending request, so its callbacks don't update LiveData or the
        // activity after the view model is cleared.
        subscriptions.clear()
        super.onCleared()
    }
}
