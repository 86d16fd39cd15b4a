/*
 * Holds the reset form's state, checks it, and calls the reset_password and resend_otp endpoints,
 * reporting results through LiveData and through the owning activity. The activity sets user_id
 * from its intent, the OTP view fills otp, and the password fields are bound to password and
 * confirm_password. isValidForm must pass before apicallForVerifyOTP runs. Both API calls set
 * isProgressVisible and clear isContainerClickable before the request and undo this on completion
 * or error. Their subscriptions are collected in one CompositeSubscription that onCleared clears.
 */
package com.torletor.justfriends.ui.activity.forgot_password_otp

import android.content.Context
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

class ForgotPasswordOTPViewModel(
        var context: Context,
        var activity: ForgotPasswordOTPActivity
) : ViewModel() {

    var subscriptions = CompositeSubscription()

    /**
     * Stays -1 until the activity's initData copies the id from the intent, so it is never null
     * when the API calls read it.
     */
    var user_id: MutableLiveData<Int> = MutableLiveData(-1)

    var otp: MutableLiveData<String> = MutableLiveData("")

    var password: MutableLiveData<String> = MutableLiveData("")

    var confirm_password: MutableLiveData<String> = MutableLiveData("")

    var otpError: MutableLiveData<String> = MutableLiveData(null)
    var passwordError: MutableLiveData<String> = MutableLiveData(null)
    var confirmPasswordError: MutableLiveData<String> = MutableLiveData(null)

    // loading progress bar
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    //api response
    var loginRes: MutableLiveData<Login?> = MutableLiveData(null)

    /**
     * Set to false for the duration of a request and back to true when it ends.
     */
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)

    // region live data of container click
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        // Posts the clicked view's id wrapped in a LiveDataEvent.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }
    // endregion

    fun isValidForm(view: View) {
        // Checks run in order, so only the first failing check gets an error message. Each field is
        // checked for being empty, and the confirmation must match the password.
        if (otp.value.isNullOrEmpty()) {
            otpError.value = context.getString(R.string.enter_email_mobile_user_name)
        } else if (password.value.isNullOrEmpty()) {
            passwordError.value = context.getString(R.string.enter_valid_password)
        } else if (confirm_password.value.isNullOrEmpty()) {
            confirmPasswordError.value =
                context.getString(R.string.enter_valid_confirm_password)
        } else if (password.value != confirm_password.value) {
            // For example, otp "4821", password "abc1" and confirmation "abc2" pass the three
            // empty checks and stop here, so no request is sent.
            confirmPasswordError.value =
                context.getString(R.string.enter_valid_confirm_password)
        } else {
            // Reached only when every field is filled and both passwords are equal, which also
            // makes the !! reads below non-null.
            apicallForVerifyOTP(view)
        }
    }

    fun apicallForVerifyOTP(view: View) {
        // show loader
        isProgressVisible.value = true
        isContainerClickable.value = false
        val map = HashMap<String, Any>()
        // The map keys user_id, code and password form the request body; the headers come from
        // getHeaders.
        map["user_id"] = user_id.value!!
        map["code"] = otp.value!!
        map["password"] = password.value!!
        // observeOn moves the callbacks to the main thread, which LiveData.setValue requires. On a
        // failure doOnError runs first and then the error consumer, so both reset the loading
        // flags.
        subscriptions.add(
                ApiManager.getInstance().api.reset_password(getHeaders(activity), map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted {
                            // hide loader
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        }
                        .doOnError {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                            activity.showError(it)
                        }
                        .subscribe({ response ->
                            val res = parseLinkedTreeMapToBaseModel(
                                    response as LinkedTreeMap<*, *>,
                                    Login::class.java
                            )
                            // A failed status leaves loginRes unchanged and shows the server
                            // message, so the user stays on this screen and can try again.
                            if (res.status) {
                                // The activity observes this value and moves to the login screen.
                                loginRes.value = res
                            } else {
                                activity.showSnackbar(res.message)
                            }
                        }, {
                            // hide loader
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        })
        )
    }

    /**
     * Resends the code for the same user_id, with the same loader handling as the reset call.
     */
    fun apicallForResendOTP(view: View) {
        // show loader
        isProgressVisible.value = true
        isContainerClickable.value = false
        val map = HashMap<String, Any>()
        map["user_id"] = user_id.value!!
        subscriptions.add(
                ApiManager.getInstance().api.resend_otp(getHeaders(activity), map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted {
                            // hide loader
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        }
                        .doOnError {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                            activity.showError(it)
                        }
                        .subscribe({ response ->
                            val res = parseLinkedTreeMapToBaseModel(
                                    response as LinkedTreeMap<*, *>, Login::class.java
                            )
                            // The reply message is shown whether the resend succeeded or not.
                            if (res.status) {
                                activity.showSnackbar(res.message)
                            } else {
                                activity.showSnackbar(res.message)
                            }
                        }, {
                            // hide loader
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        })
        )
    }


    override fun onCleared() {
        // Clearing unsubscribes any request still running, so its callbacks no longer write
        // LiveData or call the activity once the view model is gone.
        subscriptions.clear()
        super.onCleared()
    }

    /**
     * Builds the view model with the context and activity given to the factory; ViewModelProvider
     * calls it only when no instance exists yet.
     */
    class ForgotPasswordOTPViewModelFactory(
            val context: Context,
            val activity: ForgotPasswordOTPActivity
    ) :
            ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always returns this type, whatever modelClass is asked for, so the unchecked cast
            // holds only when it is used for ForgotPasswordOTPViewModel.
            return ForgotPasswordOTPViewModel(context, activity) as T
        }
    }
}
