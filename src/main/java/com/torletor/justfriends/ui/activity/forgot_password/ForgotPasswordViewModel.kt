/*
 * Holds the forgot-password form state and sends the reset request. The layout calls isValidForm,
 * which either sets emailIdError when the input is empty or calls apicallForForgotPassword. That
 * call shows progress, blocks the container and posts the username to forgot_password. The
 * response arrives on the main thread and is parsed into Login: a true status is stored in
 * forgotPasswordRes for the activity to act on, and anything else shows a snackbar. Every request
 * subscription is kept in one CompositeSubscription, which onCleared clears.
 */
package com.torletor.justfriends.ui.activity.forgot_password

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

/**
 * These are vars so a recreated activity can replace them; the view model uses whichever activity
 * set them last.
 */
class ForgotPasswordViewModel(var context: Context, var activity: ForgotPasswordActivity) : ViewModel() {

    var isProgressVisible = MutableLiveData(false)

    var email_id = MutableLiveData("")
    var password = MutableLiveData("")


    var emailIdError = MutableLiveData<String?>(null)
    var isContainerClickable = MutableLiveData(true)
    var forgotPasswordRes = MutableLiveData<Login?>(null)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    var subscriptions = CompositeSubscription()

    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    fun isValidForm(view: View) {
        when {
            // Both null and "" fail this check, but whitespace passes, so an input of " " is still
            // sent to the API.
            email_id.value.isNullOrEmpty() -> {
                emailIdError.value = context.getString(R.string.enter_email_mobile_user_name)
            }
            else -> {
                apicallForForgotPassword()
            }
        }
    }

    fun apicallForForgotPassword() {
        isProgressVisible.value = true
        isContainerClickable.value = false

        val commonUserFieldMapLogin = hashMapOf<String, String>()
        // isValidForm calls this only after it has checked that the value is not null or empty.
        commonUserFieldMapLogin["username"] = email_id.value!!


        subscriptions.add(
            ApiManager.getInstance().api.forgot_password(
                activity.getHeaders(), commonUserFieldMapLogin
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    this.isProgressVisible.value = false
                    this.isContainerClickable.value = true
                }
                .doOnError {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(it)
                }

                .subscribe({
                    // Gson maps an untyped JSON object to LinkedTreeMap, so the raw body is cast
                    // and then converted to Login.
                    val resBody = (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(Login::class.java)
                    if (resBody.status) {
                        forgotPasswordRes.value = resBody
                    } else {
                        activity.showSnackbar(resBody.message)
                    }
                }, {
                    // RxJava 1 needs an error callback in subscribe, or the error is rethrown;
                    // doOnError above has already shown it.
                    this.isProgressVisible.value = false
                    this.isContainerClickable.value = true
                })
        )
    }

    override fun onCleared() {
        // clear unsubscribes any request still in flight, so its callbacks cannot reach the
        // activity once this view model is gone.
        subscriptions.clear()
        super.onCleared()
    }

    class ForgotPasswordViewModelFactory(
        val context: Context,
        val activity: ForgotPasswordActivity
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This returns a ForgotPasswordViewModel whatever modelClass asks for, so this factory
            // only fits that class.
            return ForgotPasswordViewModel(context, activity) as T
        }
    }
}
