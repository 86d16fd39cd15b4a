/*
 * Holds the follower list state and sends the follower-list, remove-follower and follow requests
 * through ApiManager, collecting every subscription in one CompositeSubscription that onCleared
 * clears. Request bodies and the progress flag come from the hosting activity's
 * vmFollowerFollowing, so activity must refer to the current activity before any call.
 * apicallForGetFollowers posts each successful parsed page to followingRes, where the fragment
 * appends its data to notificationList. It then advances page and isLoading to tell the fragment
 * whether another page may be requested.
 */
package com.torletor.justfriends.ui.fragments.followers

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
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class FollowersViewModel(var activity: FollowerFollowingActivity) : ViewModel() {

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    var subscriptions = CompositeSubscription()
    var followingRes = MutableLiveData<FollowingBean>()
    /**
     * Starts as an empty ArrayList; the fragment mutates this instance in place and this class
     * never replaces it.
     */
    var notificationList = MutableLiveData<MutableList<FollowingBean.Data>>(arrayListOf())

    /**
     * Number of the next page to request, starting at 1.
     */
    var page = MutableLiveData<Int>(1)
    /**
     * True only after a successful response when more pages remain.
     */
    var isLoading = MutableLiveData<Boolean>(false)
    var user = MutableLiveData<Login>(null)

    /**
     * Ignores modelClass and always builds a FollowersViewModel, so the unchecked cast only holds
     * for that class.
     */
    class FollowersViewModelFactory(val activity: FollowerFollowingActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FollowersViewModel(activity) as T
        }
    }

    fun apicallForGetFollowers() {
        // Shown here and hidden again in doOnCompleted or doOnError.
        activity.vmFollowerFollowing.isProgressVisible.value = true

        val body: HashMap<String, Any> = HashMap()
        body["page"] = page.value!!
        // These !! reads throw if the activity's user or other_user_id has not been set yet.
        body["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        body["user_id1"] = activity.vmFollowerFollowing.other_user_id.value!!
        val observable: Observable<*> = ApiManager.instance.api.follower_list(getHeaders(activity), body)
        // The empty error subscriber keeps errors from being rethrown; doOnError above already
        // hides progress and shows the error.
        subscriptions.add(
            observable.observeOn(
                AndroidSchedulers.mainThread()
            ).doOnCompleted {
                activity.vmFollowerFollowing.isProgressVisible.value = false
            }.doOnError { e: Throwable ->
                activity.vmFollowerFollowing.isProgressVisible.value = false
                activity.showError(e)
            }.subscribe({ response ->
                val followerBean = parseLinkedTreeMapToBaseModel(response as LinkedTreeMap<*, *>, FollowingBean::class.java)
                // When status is false nothing is posted and page and isLoading stay unchanged.
                if (followerBean.status) {
                    (this@FollowersViewModel.followingRes).value = followerBean

                    // Example: with totalPage 3, receiving page 3 stops paging; receiving page 1
                    // moves page to 2 and sets isLoading true. A totalPage of 0 also stops paging.
                    if (followingRes.value?.totalPage == 0
                        || followingRes.value?.totalPage == page.value!!
                    ) {
                        isLoading.value = false
                    } else {
                        // page only advances after a successful response, so it always names the
                        // next unfetched page.
                        page.value = page.value?.plus(1)
                        this@FollowersViewModel.isLoading.value = true

                    }
                }

            }, { throwable: Throwable? -> })
        )
    }

    /**
     * The response is ignored and errors are shown; no progress is shown and the local list is not
     * changed.
     */
    fun apicallForRemoverFollower(id: String) {
        val body: HashMap<String, Any> = HashMap()
        body["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        body["user_id1"] = id
        val observable: Observable<*> = ApiManager.instance.api.remove_follower(getHeaders(activity),body)
        subscriptions.add(
            observable.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

            }.doOnError {
                activity.showError(it)
            }.subscribe({ response ->
            }, { throwable -> })
        )

    }

    /**
     * Same shape as apicallForRemoverFollower: the response is ignored, errors are shown, and no
     * progress or local list change happens.
     */
    fun apicallForfollow(id: String) {
        val body: HashMap<String, Any> = HashMap()
        body["user_id"] = activity.vmFollowerFollowing.user.value!!.id
        body["user_id1"] = id
        val observable: Observable<*> = ApiManager.instance.api.follow(getHeaders(activity),body)
        subscriptions.add(
            observable.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

            }.doOnError { e: Throwable ->
                activity.showError(e)
            }.subscribe({ response ->
            }, { throwable -> })
        )

    }
    override fun onCleared() {
        // Unsubscribes pending requests so their callbacks no longer touch the activity after the
        // view model is cleared.
        subscriptions.clear()
        super.onCleared()
    }

}
