/*
 * Backs a friends screen by calling the REST api through RxJava and exposing the results as
 * LiveData. The live-status and user-list calls hide progress and unblock the container when their
 * stream completes or fails. The user list is fetched one page at a time: `page` moves forward
 * only after a successful response, and `isLoading` tells the caller whether another request makes
 * sense. Every request subscription goes into one CompositeSubscription, which is cleared when the
 * ViewModel is destroyed. `user` must hold a login with an id before the list, follow or
 * accept/reject calls run.
 */
package com.torletor.justfriends.ui.activity.discoverfriends

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.bean.UserStatus
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Keeps the activity so each request can build headers from it and report errors through it.
 */
class MyFriendsViewModel(var activity: MyFriendsActivity) :     ViewModel() {

    /**
     * While a request runs, progress is shown and the container is made unclickable; both are
     * reset on completion and on error.
     */
    var isProgressVisible = MutableLiveData<Boolean>(false)
    var isContainerClickable = MutableLiveData<Boolean>(true)

    /**
     * The list, follow and accept/reject calls read `id` from here with `!!`, so they throw while
     * this is null.
     */
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)

    var usersRes = MutableLiveData<UserList>()
    var userList = MutableLiveData<MutableList<UserList.Data>>(mutableListOf())
    /**
     * The 1-based page number that the next call to apicallForGetUsers requests.
     */
    var page = MutableLiveData(1)
    /**
     * False only once the last page has loaded; failures and non-success responses set it true
     * while leaving `page` unchanged, so the same page can be requested again.
     */
    var isLoading = MutableLiveData<Boolean>(false)
    /**
     * Sent to the server as the string "true" or "false".
     */
    var isNewFriends = MutableLiveData<Boolean>(false)

    val spanCount = 2 // 2 columns
    val spacing = 2
    val includeEdge = true

    /**
     * Wrapped in LiveDataEvent and published read-only through navigateToDetails, carrying the id
     * of the clicked view.
     */
    private val _navigateToDetails  = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails : LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view : View){
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    /**
     * Holds every request subscription so onCleared can unsubscribe from all of them at once.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()

    override fun onCleared() {
        // clear() unsubscribes any pending request so its callbacks no longer touch the activity.
        subscriptions!!.clear()
        super.onCleared()
    }

    /**
     * onCheck receives false on error or when the response status is false. Otherwise it receives
     * false only when live_streaming equals "0": "1" gives true, and so does missing data, because
     * null is not equal to "0".
     */
    fun apicallForLiveGet(id: String,onCheck: (Boolean) -> Unit) {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val map: HashMap<String, Any> = HashMap()
        map["user_id"] = id

        subscriptions!!.add(
            ApiManager.getInstance().api.userStatus(getHeaders(activity), map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .doOnError { throwable ->
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(throwable)
                }
                .subscribe(
                    {
                        // The raw response is a Gson LinkedTreeMap, which is converted into the
                        // typed model here.
                        val userItemModel = parseLinkedTreeMapToBaseModel(
                            map = it as LinkedTreeMap<Any?, Any?>,
                            modelClass = UserStatus::class.java
                        )

                        if (userItemModel.status) {
                            if (userItemModel.data?.live_streaming=="0") onCheck(false) else onCheck(true)
                        }
                        else onCheck(false)

                    },
                    { throwable ->
                        isProgressVisible.value = false
                        isContainerClickable.value = true
                        onCheck(false)
                    }
                )
        )
    }

    /**
     * Requests the current page and advances the paging state on success.
     */
    fun apicallForGetUsers() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val map: HashMap<String, Any> = HashMap()
        // Throws if `page` has been set to null.
        map["page"] = page.value!!
        map["user_id"] = user?.value?.id!!
        map["is_new_friend"] = isNewFriends.value.toString()

        subscriptions!!.add(
            ApiManager.getInstance().api.discover(getHeaders(activity), map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .doOnError { throwable ->
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(throwable)
                }
                .subscribe(
                    {
                        val userItemModel = parseLinkedTreeMapToBaseModel(
                            map = it as LinkedTreeMap<Any?, Any?>,
                            modelClass = UserList::class.java
                        )

                        if (userItemModel.status) {

                            // Observers receive each page's response as it arrives.
                            usersRes.value = userItemModel

                            // For example, with totalPage 3 and page 3 this is the last page, so
                            // isLoading becomes false. With page 1, page moves to 2 and isLoading
                            // becomes true.
                            val isLast = usersRes.value != null && usersRes.value!!.totalPage ==  page.value!!
                            if (!isLast) {
                                page.value = page.value?.plus(1)
                                isLoading.value = true
                            } else {
                                isLoading.value = false
                            }
                        } else {
                            isLoading.value = true
                        }
                    },
                    { throwable ->
                        isProgressVisible.value = false
                        isContainerClickable.value = true
                        isLoading.value = true
                    }
                )
        )
    }

    /**
     * Posts the action for the pair of ids (the current user and other_user_id). Nothing from the
     * response or error is written to any LiveData here.
     */
    fun apicallForAcceptRejectRequest(
        other_user_id: Int,
        action: String,
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["action"] = action
        map["user_id"] = user?.value?.id!!
        map["user_id1"] = other_user_id
        subscriptions!!.add(
            ApiManager.getInstance().api.accept_decline_follower(
                getHeaders(activity),
                map
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { }
                .doOnError { throwable -> }
                .subscribe(
                    {
                        val response = it as LinkedTreeMap<*, *>

                    },
                    { throwable ->

                    }
                )
        )
    }

    /**
     * Has no progress handling; an error is only passed to the activity from doOnError.
     */
    fun apicallForfollow(
        id: String,
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["user_id"] = user?.value?.id!!
        map["user_id1"] = id
        subscriptions!!.add(
            ApiManager.getInstance().api.follow(
                getHeaders(activity),
                map
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { }
                .doOnError { throwable -> activity.showError(throwable) }
                .subscribe(
                    {

                    },
                    { throwable ->

                    }
                )
        )
    }

    class DiscoverViewModelFactory(
        val activity: MyFriendsActivity,
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a MyFriendsViewModel with the stored activity, whatever modelClass is
         * requested, so the cast holds only when this class is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MyFriendsViewModel(activity) as T
        }
    }
}
