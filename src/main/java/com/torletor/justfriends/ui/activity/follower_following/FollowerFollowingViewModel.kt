/*
 * Holds the LiveData state for the follower/following screen: the logged-in user, the profile
 * being viewed, whether that profile is the viewer's own, and progress and clickability flags for
 * the layout. userClicksOnButton turns a clicked view's id into an event that is exposed read-only
 * through navigateToDetails. A custom factory is needed because the constructor takes the
 * activity.
 */
package com.torletor.justfriends.ui.activity.follower_following

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.utils.LiveDataEvent
import rx.subscriptions.CompositeSubscription

class FollowerFollowingViewModel(var activity: FollowerFollowingActivity) : ViewModel() {
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)
    /**
     * Stays at -1 until the activity sets it from the intent.
     */
    var other_user_id : MutableLiveData<Int> = MutableLiveData(-1)
    var is_my_profile : MutableLiveData<Boolean> = MutableLiveData(false)
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>> get() = _navigateToDetails

    var subscriptions = CompositeSubscription()

    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    override fun onCleared() {
        // Clearing stops any Rx work added to subscriptions once the view model is destroyed.
        subscriptions.clear()
        super.onCleared()
    }

    class FollowerFollowingViewModelFactory(val activity: FollowerFollowingActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FollowerFollowingViewModel(activity) as T
        }
    }
}
