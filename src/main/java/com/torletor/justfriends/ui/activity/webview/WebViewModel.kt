/*
 * Holds observable state that the web view screen's layout binds to, and turns view clicks into
 * one-shot events. userClicksOnButton wraps the clicked view's id in a LiveDataEvent on
 * navigateToDetails, and the nested factory builds the model with the hosting activity.
 */
package com.torletor.justfriends.ui.activity.webview

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torletor.justfriends.utils.LiveDataEvent

class WebViewModel(var activity: WebviewActivity) : ViewModel() {
    var url: MutableLiveData<String> = MutableLiveData("")
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int?>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int?>>
        get() = _navigateToDetails

    /**
     * Handle button click by posting the clicked view's id as an event
     */
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    //create the Factory
    class WebViewModelFactory(val activity: WebviewActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: the factory returns a WebViewModel whatever model class is
            // requested.
            return WebViewModel(activity) as T
        }
    }
}
