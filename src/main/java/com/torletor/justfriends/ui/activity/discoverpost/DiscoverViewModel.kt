/*
 * Holds UI state for the discover screen and loads discover posts from the API. apicallForGetUsers
 * shows progress and blocks the container until the request completes or fails. It then publishes
 * a parsed response with a true status to usersRes. View clicks reach the observing screen as view
 * ids through navigateToDetails. Each request subscription is kept in subscriptions so that it can
 * be dropped when the view model is cleared.
 */
package com.torletor.justfriends.ui.activity.discoverpost

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.DiscoverPost
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class DiscoverViewModel(val activity: HomeActivity) : ViewModel() {

    var user = MutableLiveData<Login.Data?>(null)
    /**
     * This flag and isContainerClickable are always set together: true and false while a request
     * is in flight, false and true otherwise.
     */
    var isProgressVisible = MutableLiveData(false)
    var isContainerClickable = MutableLiveData(true)
    /**
     * Collects every request started here so onCleared can release them in one call.
     */
    var subscriptions = CompositeSubscription()


    //Live Data
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails
    val action = MutableLiveData("")


    //user

    var usersRes: MutableLiveData<DiscoverPost?> = MutableLiveData()
    var userList: MutableLiveData<MutableList<PostBean.Data>> = MutableLiveData(mutableListOf())

    //post
    var postRes: MutableLiveData<PostBean?> = MutableLiveData()
    var postList: MutableLiveData<MutableList<PostBean.Data>> = MutableLiveData(mutableListOf())


    /**
     * Wraps the tapped view's id so an observer can branch on which view was clicked.
     */
    fun userClicksOnButton(view : View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    fun apicallForGetUsers() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        // observeOn(mainThread) is required because every callback below writes LiveData through
        // .value, which is only allowed on the main thread.
        subscriptions.add(
            ApiManager.getInstance().api.discoverPost(getHeaders(activity))
                .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }.doOnError {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    // The error is also passed to the activity for display.
                    activity.showError(it)
                }.subscribe(
                    { response ->
                        val res =
                            parseLinkedTreeMapToBaseModel(response as LinkedTreeMap<*, *>, DiscoverPost::class.java)
                        // A false status leaves usersRes unchanged, so its observers get no new
                        // value.
                        if (res.status) {
                           usersRes.value=res
                        }
                    },
                    {
                        isProgressVisible.value = false
                        isContainerClickable.value = true
                    }
                )
        )

    }

    override fun onCleared() {
        // Unsubscribes any pending request so its callbacks cannot touch this view model after it
        // is gone.
        subscriptions.clear()
        super.onCleared()
    }


    class DiscoverViewModelFactory(val activity: HomeActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a DiscoverViewModel bound to the given activity whatever modelClass is
            // requested, so callers must ask for DiscoverViewModel.
            return DiscoverViewModel(activity) as T
        }
    }

}
