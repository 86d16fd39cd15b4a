/*
 * Drives the home screen by exposing LiveData for progress, clickability, the login response and
 * the current user, and by turning button clicks into one-shot events keyed by view id. The user
 * must be set before apicallForGetNotificationCount or setonline runs, because both read its id
 * with !!. Server calls are held in one CompositeSubscription that is cleared with the ViewModel,
 * and the count result goes back to the activity to toggle the dot on tab 3.
 */
package com.torletor.justfriends.ui.activity.home

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.database.DatabaseReference
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.NotificationCountBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.Constants
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class HomeViewModel(var activity: HomeActivity) : ViewModel() {
    var isProgressVisible = MutableLiveData(false)
    var isContainerClickable = MutableLiveData(true)
    var loginRes: MutableLiveData<Login?> = MutableLiveData(null)
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    var subscriptions: CompositeSubscription = CompositeSubscription()


    fun getNavigateToDetails(): LiveData<LiveDataEvent<Int>> = _navigateToDetails


    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    /**
     * apicall for get notification count
     */
    fun apicallForGetNotificationCount() {
        val params = HashMap<String, Any>()
        params["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.get_count(
                getHeaders(activity),
                params
            ).observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

            }.doOnError {

            }.subscribe({

                // The API returns an untyped map, so it is converted into NotificationCountBean
                // before any field is read.
                val bean = parseLinkedTreeMapToBaseModel(
                    (it as LinkedTreeMap<*, *>),
                    NotificationCountBean::class.java
                )

                // Both counts arrive as strings, and each is parsed only when non-empty. The
                // follower check runs first, so when both exceed zero the notification call with
                // true is the last one applied to tab 3.
                if (bean.status) {
                    if (bean.data.follower.isNotEmpty()) {
                        if (bean.data.follower.toInt() > 0) activity.showHideBottomDotInTabLayout(
                            false,
                            3
                        )
                    }
                    if (bean.data.notification.isNotEmpty()) {
                        if (bean.data.notification.toInt() > 0) activity.showHideBottomDotInTabLayout(
                            true,
                            3
                        )
                    }
                }


            }, {

            })
        )
    }


    override fun onCleared() {
        // Unsubscribing here stops pending calls from reaching the activity after this ViewModel
        // ends.
        subscriptions.clear()
        super.onCleared()
    }


    class HomeViewModelFactory(val activity: HomeActivity) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored and every request gets a HomeViewModel, which is why
            // the cast is unchecked.
            return HomeViewModel(this.activity) as T
        }
    }


    fun setonline(database: DatabaseReference) {

        Constants.userid = user.value?.id!!
        // The onDisconnect write is registered before marking the user online. That way the
        // Firebase server sets UserPresence/<id> to offline when the connection drops, even if
        // this client never writes it.
        database.child("UserPresence").child(user.value?.id.toString())
            .onDisconnect().setValue("offline")
        database.child("UserPresence").child(user.value?.id.toString())
            .setValue("online")
    }


}
