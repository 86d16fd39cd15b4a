/*
 * Holds the state and network calls for the blocked-user screen. apicallForGetBlockedUsers posts
 * the page and user id, toggles the progress and clickable flags around the request, and stores a
 * successful LikesBean in likesRes for the activity to render. apiCallBlockUnblock sends a block
 * or unblock request, then refetches the list. Every subscription goes into one
 * CompositeSubscription that onCleared clears, and errors and toasts go through the activity
 * reference.
 */
package com.torletor.justfriends.ui.activity.block_user

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import com.torletor.justfriends.utils.showToast
import java.util.HashMap
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class BlockedUserViewModel(var activity: BlockedUserActivity) : ViewModel() {
    //flag to check whether progress bar is visible or not
    var isProgressVisible = MutableLiveData<Boolean>().apply { value = false }

    //flag to check whether the container layout UI is clickable or not
    var isContainerClickable = MutableLiveData<Boolean>().apply { value = true }

    var user = MutableLiveData<Login.Data?>().apply { value = null }
    var likesRes = MutableLiveData<LikesBean?>().apply { value = null }
    var usersRes = MutableLiveData<UserList>()
    var userList = MutableLiveData<List<UserList.Data>>().apply { value = arrayListOf() }
    var page = MutableLiveData<Int?>().apply { value = 1 }
    var isLoading = MutableLiveData<Boolean>().apply { value = false }

    //holds the id of the clicked view wrapped in an event
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()

    var subscriptions = CompositeSubscription()
    //LiveData will be exposed for observable purpose in view by _navigateToDetails
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        //whenever there will be click then the data will be updated to detect the change
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    override fun onCleared() {
        // Unsubscribes pending requests so their callbacks no longer touch LiveData or the
        // activity after the screen is gone.
        subscriptions.clear()
        super.onCleared()
    }
    fun apicallForGetBlockedUsers() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val map = HashMap<String, Any>()
        // Both values are force-unwrapped: page starts at 1, but user must be set first or a
        // NullPointerException is thrown before any request is made.
        map["page"] = page.value!!
        map["user_id"] = user.value?.id!!
        // Results are observed on the main thread, which is why the callbacks can assign LiveData
        // through value rather than postValue.
        subscriptions.add(
            ApiManager.getInstance().api.blockedUserList(
                getHeaders(activity),
                map
            )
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
                    val bean: LikesBean =
                        parseLinkedTreeMapToBaseModel(
                            it as LinkedTreeMap<*, *>,
                            LikesBean::class.java
                        )
                    // When status is false, the previous list stays in likesRes and only the
                    // server message is shown as a toast.
                    if (bean.status) {
                        likesRes.value = bean
                    } else {
                        activity.showToast(bean.message)
                    }

                }, {
                    // The failure callback also resets the flags so the root views become
                    // clickable again.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                })
        )
    }

    /*api call for block unblock*/
    fun apiCallBlockUnblock(id:String) {
        val map = HashMap<String, Any>()
        map["user_id"] = user.value?.id!!
        map["blocked_user_id"] = id
        subscriptions.add(
            ApiManager.getInstance().api.blockUnblock(
                getHeaders(activity),
                map
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError {
                    activity.showError(it)
                }
                .subscribe({
                    // After a successful block or unblock the list is reloaded to reflect the
                    // change; that reload also drives the progress flags, which this call never
                    // sets itself.
                    apicallForGetBlockedUsers()
                }, {
                })
        )
    }
    //define static factory to create object of viewModel class
    class BlockedUserViewModelFactory(val activity:BlockedUserActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the model with the activity passed in; the activity requests
            // BlockedUserViewModel, which matches this cast.
            return BlockedUserViewModel(activity) as T
        }
    }


}
