/*
 * Backs the change-password form with three password fields, the stored user, error messages and
 * request flags, all held as LiveData for the activity and its layout. isValidForm checks the
 * fields and only then calls apicallForResetPassword. That call locks the screen, sends the user
 * id with the old and new passwords, and publishes a successful Login to loginRes. Every path out
 * of the request unlocks the screen again, and pending requests are dropped through subscriptions
 * when the view model is cleared.
 */
package com.torletor.justfriends.ui.activity.reset_password

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ResetPasswordViewModel(var activity: ResetPasswordActivity) : ViewModel() {

    var isProgressVisible = MutableLiveData<Boolean>(false)
    var confirm_password: MutableLiveData<String> = MutableLiveData("")
    var new_password: MutableLiveData<String> = MutableLiveData("")
    var old_password: MutableLiveData<String> = MutableLiveData("")

    /**
     * When false, the activity disables every view under its root, blocking further input while a
     * request runs.
     */
    var isContainerClickable = MutableLiveData<Boolean>(true)
    var loginRes = MutableLiveData<Login?>(null)
    var user = MutableLiveData<Login.Data?>(null)

    //Validations
    var oldPasswordError = MutableLiveData<String?>(null)
    var passwordError = MutableLiveData<String?>(null)
    var confirmPasswordError = MutableLiveData<String?>(null)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        // Publishes the clicked view's id wrapped in a LiveDataEvent.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    fun isValidForm(view: View) {
        // Fields are checked in this order and only the first invalid one gets an error; the request
        // is sent only when all three are non-empty and the confirmation matches the new password.
        if (this.old_password.value.isNullOrEmpty())
            oldPasswordError.value = activity.getString(R.string.enter_valid_old_password)

        else if (new_password.value.isNullOrEmpty())
            passwordError.value = activity.getString(R.string.enter_valid_new_password)

        else if (confirm_password.value.isNullOrEmpty() || confirm_password.value != new_password.value)
            confirmPasswordError.value = activity.getString(R.string.enter_valid_confirm_password)

        else {
            apicallForResetPassword(view)

        }
    }

    fun apicallForResetPassword(view: View) {
        isProgressVisible.value = true
        isContainerClickable.value = false

        // confirm_password is only checked in isValidForm and is not sent; "password" carries the
        // old password.
        val params: HashMap<String, Any> = HashMap()
        // The !! calls assume initData loaded the user and the fields were checked first; called
        // directly without a user, this throws.
        params["user_id"] = this@ResetPasswordViewModel.user.value!!.id.toString()
        params["password"] = this@ResetPasswordViewModel.old_password.value!!
        params["new_password"] = this@ResetPasswordViewModel.new_password.value!!

        // observeOn moves results to the main thread, which the LiveData value setters require;
        // doOnCompleted unlocks the screen after a normal finish.
        var login = ApiManager.getInstance().api.change_password(getHeaders(activity), params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }

        // On failure the flags are reset and the error is handed to the activity before the
        // subscriber's own error handler runs.
        subscriptions.add(login.doOnError {
            isProgressVisible.value = false
            isContainerClickable.value = true
            activity.showError(it)
        }
            .subscribe(
                { output ->
                    val response = parseLinkedTreeMapToBaseModel(
                        (output as LinkedTreeMap<*, *>),
                        Login::class.java
                    )
                    // A response with a false status leaves loginRes unchanged, so the activity
                    // stays open and only the message is shown.
                    if (response.status) {
                        loginRes.value = response
                    } else activity.showSnackbar(response.message)
                },
                { error -> //Error
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                })
        )
    }

    class ResetPasswordViewModelFactory(val activity: ResetPasswordActivity) :
        ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; this factory always builds a ResetPasswordViewModel.
            return ResetPasswordViewModel(activity) as T
        }
    }

    var subscriptions: CompositeSubscription = CompositeSubscription()
    override fun onCleared() {
        // clear unsubscribes any request still running, so its callbacks no longer touch LiveData
        // or the activity after the view model is gone.
        subscriptions.clear()
        super.onCleared()
    }

}
