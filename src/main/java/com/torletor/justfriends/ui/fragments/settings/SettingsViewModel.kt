/*
 * Backs the settings screen: button clicks become navigation events carrying the clicked view's
 * id, the privacy switch is sent to the server through an Rx call whose result is saved in shared
 * preferences, and account deletion runs as a coroutine that drives the progress and clickability
 * LiveData. Rx calls are collected in one composite subscription that onCleared releases, while
 * the coroutine is tied to viewModelScope.
 */
package com.torletor.justfriends.ui.fragments.settings

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UpdatePrivateAccountBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import java.util.HashMap

import kotlinx.coroutines.launch

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class SettingsViewModel(var activity: SettingActivity) : ViewModel() {



    var user = MutableLiveData<Login.Data?>(null)
    var isProgressVisible = MutableLiveData(false)
    var isContainerClickable = MutableLiveData(true)

    var subscriptions = CompositeSubscription()

    /**
     * Kept private and exposed only as the read-only navigateToDetails, so this class alone can
     * post navigation events.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    val action = MutableLiveData<String>("")

    fun userClicksOnButton(view: View) {
        // Assigning value must happen on the main thread, which holds for click callbacks.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    fun apicallForUpdatePrivateAccount(is_public: String) {

        val params = HashMap<String, Any>()
        params["is_public"] = is_public
        // The user LiveData must already hold a user with a non-null id, or the non-null assertion
        // throws before any request is made.
        params["user_id"] = user.value?.id!!

        // Kept in subscriptions so onCleared can unsubscribe it, and observed on the main thread
        // because the handlers use the activity.
        subscriptions.add(
            ApiManager.getInstance().api
                .update_private_account(
                    activity.getHeaders(),
                    params
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError {

                }
                .subscribe({
                    // The body arrives as a Gson LinkedTreeMap and is mapped into
                    // UpdatePrivateAccountBean, so the cast assumes that shape.
                    val updateBean = parseLinkedTreeMapToBaseModel(
                        it as LinkedTreeMap<*, *>,
                        UpdatePrivateAccountBean::class.java
                    )
                    // Preferences change only when the server reports success. For example,
                    // isPublic "Y" stores PRIVATE as false, while any other value, "N" included,
                    // stores true.
                    if (updateBean.status) {
                        val sharedPreferenceUtility = SharedPreferenceUtility()
                        // The account is private when it is not public
                        sharedPreferenceUtility.setData(
                            activity,
                            PRIVATE,
                            updateBean.data.isPublic != "Y"
                        )
                    }
                }, { e: Throwable? -> e?.let { activity.showError(it) } })
        )
    }

    override fun onCleared() {
        // Clearing unsubscribes pending calls so their handlers no longer reach the activity once
        // the ViewModel is gone.
        subscriptions.clear()
        super.onCleared()
    }

    fun deleteAccount(onSuccess: (String) -> Unit) {
        // Set before launching so the spinner shows at once, and both outcomes below reset it and
        // re-enable the container.
        isProgressVisible.value = true
        viewModelScope.launch {
            runCatching {
                ApiManager.getInstance().api.deleteAccount(activity.getNewHeaders())
            }.onSuccess { response ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                // Whatever the status, the callback gets the server message, or an empty string
                // when the message is null.
                if (response.status == true) {
                    onSuccess(response.message ?: "")
                } else {
                    onSuccess(response.message ?: "")
                }
            }.onFailure { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                // Exceptions thrown by the deleteAccount call end here through runCatching instead
                // of escaping the coroutine.
                activity.showError(e)
            }
        }
    }

    class SettingsViewModelFactory(
        val activity: SettingActivity
    ) : ViewModelProvider.Factory {
        /**
         * Returns a SettingsViewModel for any modelClass, so the unchecked cast holds only when
         * that class was requested.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SettingsViewModel(activity) as T
        }
    }
}
