/*
 * Holds the follow-request screen's state and sends its two network calls, updating LiveData that
 * the activity and layout observe. apicallForGetUsers posts the current page, the user id and a
 * fixed type. On a successful status it stores the parsed response in usersRes, advances page and
 * sets isLoading, so the activity's scroll listener may ask for the next page. Progress and
 * container clickability are switched off before a page request and back on when it completes or
 * fails. Every subscription goes into one CompositeSubscription, which onCleared clears.
 */
package com.torletor.justfriends.ui.activity.follow_request

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * The activity reference is replaced by the activity's lazy block each time it obtains this view
 * model.
 */
class FollowRequestViewModel(var activity: FollowRequestActivity) : ViewModel() {
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    var user: MutableLiveData<Login.Data> = MutableLiveData(null)
    var usersRes: MutableLiveData<UserList> = MutableLiveData()
    /**
     * Collects rows across pages; the activity appends to this list and the adapter reads the same
     * instance.
     */
    var userList: MutableLiveData<MutableList<UserList.Data>> = MutableLiveData(arrayListOf())
    /**
     * The next page to request, starting at 1.
     */
    var page: MutableLiveData<Int> = MutableLiveData(1)
    /**
     * True lets the scroll listener fetch another page; false blocks it, either because a request
     * is pending or because the last page was reached.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails
    var subscriptions = CompositeSubscription()

    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    /** Removing all subscriptions added to subscriptions,
     * if any running API call is there, it will be cancelled **/

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    /** Api call for pending follow requests, one page at a time **/

    fun apicallForGetUsers() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page.value!!
        // initData must have set user first; a null user or id throws here before any request is
        // made.
        params["user_id"] = user.value?.id!!
        params["type"] = "pending_follower"
        subscriptions.add(
            ApiManager.instance.api.user_list(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .doOnError {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(it)
                }
                .subscribe({
                    // The response arrives as a generic map and is converted to UserList.
                    val userListTemp: UserList =
                        (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(UserList::class.java)
                    // A response with a false status leaves usersRes and the page unchanged, so
                    // nothing is appended, and lets the same page be asked for again.
                    if (userListTemp.status) {
                        usersRes.value = userListTemp
                        // Example: totalPage 3 with page 1 stores page 2 and sets isLoading true;
                        // the response for page 3 matches totalPage and sets isLoading false,
                        // ending paging.
                        val isLastPage: Boolean =
                            usersRes.value != null && usersRes.value!!.totalPage == page.value!!
                        if (!isLastPage) {
                            page.value = page.value?.plus(1)
                            isLoading.value = true
                        } else {
                            isLoading.value = false
                        }
                    } else {
                        isLoading.value = true
                    }
                }, {
                    // On failure the screen is re-enabled and isLoading set, so a later scroll
                    // retries the same page, which was not advanced.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    isLoading.value = true
                }))
    }

    fun apicallForAcceptRejectRequest(other_user_id: Int, action: String) {
        val params: HashMap<String, Any> = HashMap()
        params["action"] = action
        // user_id is the signed-in user and user_id1 the requester being accepted or declined;
        // action is passed through as given.
        params["user_id"] = user.value?.id!!
        params["user_id1"] = other_user_id
        subscriptions.add(
            ApiManager.instance.api.accept_decline_follower(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError {
                    activity.showError(it)
                }
                .subscribe({
                    it as LinkedTreeMap<*, *>
                }, {
                }))
    }

    class FollowRequestViewModelFactory(val activity: FollowRequestActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a view model bound to the given activity; ViewModelProvider calls this only
            // when none exists yet for the owner.
            return FollowRequestViewModel(activity) as T
        }
    }
}
