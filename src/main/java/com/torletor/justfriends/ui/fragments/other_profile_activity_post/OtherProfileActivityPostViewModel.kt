/*
 * Loads another user's posts for a screen inside OtherUserProfileActivity and sends post actions
 * (report, like, view, delete) to the REST API. Post loading reads the other user's id from the
 * activity's vmOthersProfile and drives that view model's progress flag; the parsed result lands
 * in postRes. The get, like, view and delete Rx calls are collected in one CompositeSubscription
 * that is cleared in onCleared, while the report call runs as a coroutine in viewModelScope. Like,
 * view and delete force user's id non-null, so user must be set before they are called.
 */
package com.torletor.justfriends.ui.fragments.other_profile_activity_post

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class OtherProfileActivityPostViewModel(
    var activity: OtherUserProfileActivity
) : ViewModel() {

    /**
     * Holds every Rx subscription started by this view model so onCleared can unsubscribe them
     * together.
     */
    var subscriptions = CompositeSubscription()

    var page = MutableLiveData(1)
    var isLoading = MutableLiveData(false)
    var user = MutableLiveData<Login.Data>(null)

    /**
     * Replaced only when a get-posts response parses with a true status.
     */
    var postRes = MutableLiveData<PostBean>()
    var postList = MutableLiveData<MutableList<PostBean.Data>>(arrayListOf())

    /**
     * Written only here; observers see the read-only navigateToDetails.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()

    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    fun userClicksOnButton(view: View) {
        // Each click yields a new event carrying the clicked view's id; setting value like this
        // requires the main thread.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    fun apiCallReportPost(
        id: String,
        note: String,
        onMessage: (s: String) -> Unit,
    ) {
        val fields = HashMap<String, Any>()
        fields["post_id"] = id
        fields["notes"] = note
        viewModelScope.launch {
            // runCatching turns any exception from the suspend call, such as a network or parsing
            // failure, into onFailure instead of crashing the coroutine.
            runCatching {
                ApiManager.getInstance().api.report_post(
                    getNewHeaders(activity),
                    fields
                )
            }.onSuccess {
                // A null status counts as false, but both branches pass the same message, with an
                // empty string when the server sends none.
                if (it.status ?: false) {
                    onMessage(it.message ?: "")
                } else {
                    onMessage(it.message ?: "")
                }
            }.onFailure {
                activity.showError(it)
            }
        }
    }

    fun apicallForGetPosts() {

        // The spinner is shown before the request and hidden again in doOnCompleted or doOnError.
        activity.vmOthersProfile.isProgressVisible.value = true

        val fields = HashMap<String, Any>()
        fields["type"] = "mypost"
        // Throws before any request is sent if the other user's id is not set, leaving the spinner
        // visible.
        fields["user_id"] = activity.vmOthersProfile.other_user_id.value!!

        // observeOn moves callbacks to the main thread, which the LiveData value assignments below
        // need.
        subscriptions.add(
            ApiManager.getInstance().api.get_posts(getHeaders(activity), fields)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    activity.vmOthersProfile.isProgressVisible.value = false
                }
                .doOnError {
                    activity.vmOthersProfile.isProgressVisible.value = false
                    activity.showError(it)
                }
                .subscribe(
                    { res ->
                        val baseModel = parseLinkedTreeMapToBaseModel(res as LinkedTreeMap<*, *>, PostBean::class.java)
                        // A false status leaves the previous postRes untouched; the spinner still
                        // hides on completion.
                        if (baseModel.status) {
                            postRes.value = baseModel
                        }
                    },
                    {
                        // Only the error path re-enables container clicks; success does not touch
                        // isContainerClickable.
                        activity.vmOthersProfile.isProgressVisible.value = false
                        activity.vmOthersProfile.isContainerClickable.value = true
                    }))
    }

    fun apicallForPostLike(postId: Int) {
        val fields = HashMap<String, Any>()
        fields["post_id"] = postId
        // Throws if user or its id is null, so the request is never built.
        fields["user_id"] = user.value?.id!!

        // Errors and the response body are ignored here, so a failed like leaves no trace in the
        // UI.
        subscriptions.add(
            ApiManager.getInstance().api.post_like(getHeaders(activity), fields)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError {
                }
                .subscribe(
                    {
                        // the response body is not used
                        it as LinkedTreeMap<*, *>
                    },
                    {
                    }
                )
        )
    }

    fun apicallForPostView(postId: Int) {
        val fields = HashMap<String, Any>()
        fields["post_id"] = postId
        fields["user_id"] = user.value?.id!!

        // Like the like call, failures are silently swallowed by the empty handlers.
        subscriptions.add(
            ApiManager.getInstance().api.post_view(getHeaders(activity), fields)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError {
                }
                .subscribe(
                    {
                        // the response body is not used
                        it as LinkedTreeMap<*, *>
                    },
                    {
                    }
                )
        )
    }

    fun apicallForPostDelete(postId: Int) {
        val fields = HashMap<String, Any>()
        fields["post_id"] = postId
        fields["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.delete_post(getHeaders(activity), fields)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError {
                    // Unlike like and view, a failed delete is shown to the user.
                    activity.showError(it)
                }
                .subscribe(
                    {
                        // the response body is not used
                        it as LinkedTreeMap<*, *>
                    },
                    {
                    }
                )
        )
    }

    override fun onCleared() {
        // Unsubscribes pending requests so late responses do not touch a cleared activity; the
        // report coroutine is cancelled with viewModelScope.
        subscriptions.clear()
        super.onCleared()
    }

    class ProfileGridPostViewModelFactory(
        val activity: OtherUserProfileActivity
    ) : ViewModelProvider.Factory {
        /**
         * Returns this view model for any modelClass requested, via an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OtherProfileActivityPostViewModel(
                activity
            ) as T
        }
    }
}
