package com.torletor.justfriends.ui.activity.verify_otp

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Verifies a new account with the code the server sent, and asks for a new code.
 */
class VerifyOTPViewModel(var context: Context, var activity: VerifyOTPActivity) : ViewModel() {

    var subscriptions = CompositeSubscription()

    var user_id: MutableLiveData<Int> = MutableLiveData(-1)
    var otp: MutableLiveData<String> = MutableLiveData("")
    var otpError: MutableLiveData<String> = MutableLiveData(null)
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    var loginRes: MutableLiveData<Login?> = MutableLiveData(null)

    fun isValidForm(view: View) {
        if (otp.value.isNullOrEmpty()) {
            otpError.value = context.getString(R.string.enter_otp)
        } else {
            otpError.value = null
            apicallForVerifyOTP()
        }
    }

    fun apicallForVerifyOTP() {
        val map = HashMap<String, Any>()
        map["user_id"] = user_id.value!!
        map["code"] = otp.value!!
        call(ApiManager.getInstance().api.verify_otp(getHeaders(activity), map)) {
            if (it.status) loginRes.value = it else activity.showSnackbar(it.message)
        }
    }

    fun apicallForResendOTP(view: View) {
        val map = HashMap<String, Any>()
        map["user_id"] = user_id.value!!
        call(ApiManager.getInstance().api.resend_otp(getHeaders(activity), map)) {
            activity.showSnackbar(it.message)
        }
    }

    private fun call(request: Observable<Any>, onResult: (Login) -> Unit) {
        isProgressVisible.value = true
        isContainerClickable.value = false
        subscriptions.add(
            request.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    onResult(parseLinkedTreeMapToBaseModel(response as LinkedTreeMap<*, *>, Login::class.java))
                }, {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(it)
                })
        )
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    class VerifyOTPViewModelFactory(val context: Context, val activity: VerifyOTPActivity) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerifyOTPViewModel(context, activity) as T
        }
    }
}
