/*
 * Loads the followed-users list page by page and sends follow and unfollow requests for the
 * FollowerFollowingActivity screen. apicallForGetFollowing reads the signed-in user and the viewed
 * user from the activity's own view model and posts the current page number. On a successful
 * response it publishes the result in followingRes and advances page and isLoading for the next
 * call. notificationList holds the rows of every page received; the fragment appends to it, so the
 * rows last as long as the view model does. Every request is added to one CompositeSubscription,
 * which is cleared when the view model is cleared.
 */
package com.torletor.justfriends.ui.fragments.following

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.FollowingBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * The fragment reassigns activity after recreation, so calls reach the current activity's view
 * model.
 */
class FollowingViewModel(var activity: FollowerFollowingActivity) : ViewModel() {
    var subscriptions: CompositeSubscription = CompositeSubscription()

    var followingRes: MutableLiveData<FollowingBean> = MutableLiveData<FollowingBean>()

    var notificationList = MutableLiveData<MutableList<FollowingBean.Data>>(mutableListOf())
    /**
     * Next page to request, starting at 1; it advances only after a successful response.
     */
    var page = MutableLiveData<Int>(1)
    /**
     * True means more pages remain and no request is running; it starts false, so scrolling cannot
     * fetch anything before the first response.
     */
    var isLoading = MutableLiveData<Boolean>(false)
    var user = MutableLiveData<Login?>(null)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()

    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    fun userClicksOnButton(view: View) {
        // Wraps the clicked view's id in a LiveDataEvent for observers of navigateToDetails.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    fun apicallForGetFollowing() {
        // The progress flag lives in the activity's view model and is cleared again in
        // doOnCompleted or doOnError.
        activity.vmFollowerFollowing.isProgressVisible.value = true
        val resp = hashMapOf<String, Any>()
        resp["page"] = page.value!!
        // Both !! reads throw if the activity's view model has no user or no other_user_id yet.
        resp["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        resp["user_id1"] = activity.vmFollowerFollowing.other_user_id.value!!


        val subscription = ApiManager.getInstance().api.following_list(
            getHeaders(activity),
            resp
        ).observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
            activity.vmFollowerFollowing.isProgressVisible.value = false
        }.doOnError {

            activity.vmFollowerFollowing.isProgressVisible.value = false
            activity.showError(it)
        }.subscribe({
            // The body arrives as a Gson LinkedTreeMap and is converted into FollowingBean here; a
            // body of any other type fails the cast.
            val baseModel = parseLinkedTreeMapToBaseModel(
                it as LinkedTreeMap<*, *>,
                FollowingBean::class.java
            )
            // A false status leaves followingRes, page and isLoading unchanged, so isLoading stays
            // false and scrolling requests nothing more.
            if (baseModel.status) {
                followingRes.value = baseModel

                // Example: with totalPage 3, the responses for pages 1 and 2 move page to 2 and
                // then 3 with isLoading true; the page 3 response ends paging with isLoading
                // false, and so does a totalPage of 0.
                if (followingRes.value?.totalPage == 0 || followingRes.value?.totalPage == page.value!!) {
                    isLoading.value = false
                } else {
                    page.value = page.value?.plus(1)
                    isLoading.value = true
                }
            }
        }, {

        })
        subscriptions.add(subscription)
    }

    /**
     * Sends the unfollow for id on behalf of the signed-in user; only failures reach the screen,
     * through activity.showError.
     */
    fun apicallForUnfollow(id: String) {
        val resp = hashMapOf<String, Any>()
        resp["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        resp["user_id1"] = id

        val subscription = ApiManager.getInstance().api.unfollow(
            getHeaders(activity),
            resp
        ).observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }.doOnError {

            activity.showError(it)
        }.subscribe({

        }, {

        })
        subscriptions.add(subscription)
    }

    /**
     * Same as apicallForUnfollow, but for the follow endpoint.
     */
    fun apicallForfollow(id: String) {
        val resp = hashMapOf<String, Any>()
        resp["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        resp["user_id1"] = id

        val subscription = ApiManager.getInstance().api.follow(
            getHeaders(activity),
            resp
        ).observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }.doOnError {

            activity.showError(it)
        }.subscribe({

        }, {

        })
        subscriptions.add(subscription)
    }


    override fun onCleared() {
        // Unsubscribes requests still in flight, so their callbacks no longer run against the
        // activity or the LiveData.
        subscriptions.clear()
        super.onCleared()
    }


    class FollowingViewModelFactory(val activity: FollowerFollowingActivity) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked because a FollowingViewModel is built whatever modelClass is asked
         * for.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FollowingViewModel(
                activity
            ) as T
        }
    }
}
