/*
 * Drives the login screen through LiveData fields that the layout binds to and observes.
 * isValidForm checks the bound email and password and then starts apicallForLogin, an RxJava
 * request whose subscription is tracked so onCleared can drop it. A login that the server accepts
 * lands in loginRes, and a rejected one is reported through the activity. socialLogin runs a
 * separate coroutine request and reports both success and failure as a Result through loginresult.
 * Every request path first sets progress on and blocks the container, then sets both back on
 * completion or error.
 */
package com.torletor.justfriends.ui.activity.login

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getCompressedFile
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getImageRequestBody
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import java.io.File

import kotlinx.coroutines.launch

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class LoginViewModel(var context: Context, var activity: LoginActivity) : ViewModel(){

    /**
     * Lets ViewModelProvider build this ViewModel with the context and activity it needs, since
     * the default factory cannot pass constructor arguments.
     */
    class LoginViewModelFactory(val context: Context, val activity: LoginActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LoginViewModel(context, activity) as T
        }
    }


    /**
     * Request state: progress shows while a request is in flight, and isContainerClickable is
     * false during that time.
     */
    var isProgressVisible:MutableLiveData<Boolean> = MutableLiveData(false)
    var email_id: MutableLiveData<String> = MutableLiveData("")
    var password: MutableLiveData<String> = MutableLiveData("")
    var emailIdError: MutableLiveData<String> = MutableLiveData(null)
    var passwordError: MutableLiveData<String> = MutableLiveData(null)
    var isContainerClickable:MutableLiveData<Boolean> = MutableLiveData(true)
    var loginRes: MutableLiveData<Login?> = MutableLiveData(null)
    /**
     * Backing field for loginresult; only socialLogin writes it, with either a success or a
     * failure.
     */
    val _loginResult = MutableLiveData<Result<Login>>()
    val loginresult: LiveData<Result<Login>>
        get() = _loginResult
    var subscriptions: CompositeSubscription = CompositeSubscription()


    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails
    fun userClicksOnButton(view: View) {
        // Publishes the clicked view's id wrapped in a LiveDataEvent for the observer of
        // navigateToDetails.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    /**
     * Checks email before password, so at most one error message is set per call. For example,
     * empty email with any password sets only emailIdError and leaves passwordError untouched.
     */
    fun isValidForm(view: View) {
        if (email_id.value.isNullOrEmpty()) {
            emailIdError.value = context.getString(R.string.enter_email)
        } else if (password.value.isNullOrEmpty()) {
            emailIdError.value = null
            passwordError.value = context.getString(R.string.enter_valid_password)
        } else {
            emailIdError.value = null
            passwordError.value = null
            apicallForLogin()
        }
    }

    fun apicallForLogin() {

        isProgressVisible.setValue(true)
        isContainerClickable.setValue(false)

        val params: HashMap<String, String> = HashMap()
        // The non-null assertions hold when called from isValidForm, which only calls this once
        // both values are non-empty.
        params["username"] = email_id.value!!
        params["password"] = password.value!!

        // Callbacks are moved to the main thread because they set LiveData values with setValue.
        // doOnCompleted restores progress and clickability after a normal finish.
        val postLoginDetails: Observable<Any?> = ApiManager.getInstance().api.login(
            getHeaders(
                activity
            ), params
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                isProgressVisible.setValue(false)
                isContainerClickable.setValue(true)
            }
        // doOnError shows the error through the activity, and the subscribe error handler resets
        // the same two flags.
        subscriptions.add(
            postLoginDetails.doOnError(
                Action1 { throwable: Throwable? ->
                    isProgressVisible.setValue(false)
                    isContainerClickable.setValue(true)
                    activity.showError(throwable!!)
                }).subscribe(
                { `object`: Any? ->
                    val login: Login =
                        parseLinkedTreeMapToBaseModel(
                            `object` as LinkedTreeMap<*, *>,
                            Login::class.java
                        )
                    // The response arrives as an untyped LinkedTreeMap and is converted to Login.
                    // A false status puts the server's message in a snackbar, and loginRes keeps
                    // its earlier value.
                    if (login.status) {
                        loginRes.value = login
                    } else {
                        activity.showSnackbar(login.message)
                    }
                }) { throwable: Throwable? ->
                isProgressVisible.setValue(false)
                isContainerClickable.setValue(true)
            }
        )

    }


    fun socialLogin(field_map: HashMap<String, String>, path: String) {
        var compressedImageFile = File(path)
        viewModelScope.launch {
            compressedImageFile = getCompressedFile(activity, compressedImageFile, 80)
        }

        // The multipart body is built from the path that compressedImageFile holds when this line
        // runs, under the part name "user_image".
        val authfile2 = getImageRequestBody(compressedImageFile.getPath(), "user_image")

        isProgressVisible.setValue(true)
        isContainerClickable.setValue(false)

        viewModelScope.launch {
            // runCatching turns any exception thrown by the API call into a failed Result. The
            // onFailure branch then publishes that failure instead of letting it propagate.
            val result = kotlin.runCatching {
                ApiManager.getInstance().api.Social_Login(
                    getHeaders(activity),
                    field_map,
                    authfile2
                )
            }
            result
                .onSuccess {
                    isProgressVisible.setValue(false)
                    isContainerClickable.setValue(true)
                    _loginResult.setValue(Result.success(it))

                }
                .onFailure {
                    _loginResult.setValue(Result.failure(it))
                    isProgressVisible.setValue(false)
                    isContainerClickable.setValue(true)
                }
        }

    }

    override fun onCleared() {
        // Unsubscribes any pending login request, so its callbacks stop touching the activity and
        // LiveData after the ViewModel is cleared.
        subscriptions.clear()
        super.onCleared()
    }

}
