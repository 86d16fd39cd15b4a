/*
 * Holds the toolbar's display state as observable values and turns a button click into an event
 * carrying the clicked view's id. The nested factory builds the ViewModel with a Context, because
 * the default provider can only build ViewModels with no constructor arguments.
 */
package com.torletor.justfriends.ui.activity

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.LiveDataEvent

class ToolbarViewModel(context: Context) : ViewModel() {

    /**
     * Only the application context is kept, so this object holds no reference to the Activity that
     * was passed in.
     */
    val context: Context = context.applicationContext

    var isStartIconVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isEndIconVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var startIcon: MutableLiveData<Int> = MutableLiveData(R.drawable.ic_back_arrow)
    var title: MutableLiveData<String> = MutableLiveData("")

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    fun userClicksOnButton(view: View) {
        // Each click posts a new LiveDataEvent that carries the id of the view pressed, so
        // observers can tell which toolbar button was used.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    class ToolbarViewModelFactory(val context: Context) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored and the cast is unchecked, so this factory must
            // only be asked for a ToolbarViewModel.
            return ToolbarViewModel(context) as T
        }
    }

}
