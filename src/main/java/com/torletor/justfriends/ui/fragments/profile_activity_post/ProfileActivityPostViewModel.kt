/*
 * Holds the state of the profile post list and wraps the post endpoints of the shared API client.
 * apicallForGetPosts turns on the home activity's progress flag and requests posts of type
 * "mypost" for the current user. It converts the map response to a PostBean and publishes it to
 * postRes only when the status is true. The like, view and delete calls send the post id and the
 * user id; apart from the delete call showing errors, they do nothing in the UI. Every call
 * force-unwraps the user id, so user must be set first. All subscriptions are collected so that
 * onCleared can cancel them together.
 */
package com.torletor.justfriends.ui.fragments.profile_activity_post

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ProfileActivityPostViewModel(var activity: HomeActivity) : ViewModel() {
    /**
     * Collects every request subscription so that onCleared can unsubscribe pending calls at once.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()
    var page = MutableLiveData(1)
    var isLoading = MutableLiveData(false)
    var user = MutableLiveData<Login.Data>(null)

    var postRes = MutableLiveData<PostBean>()
    /**
     * Starts as an empty list that callers change in place; addAll and clear do not set a new
     * value, so observers of postList are not notified.
     */
    var postList = MutableLiveData<MutableList<PostBean.Data>>(mutableListOf())

    /**
     * Wraps the clicked view's id in a LiveDataEvent for one-time navigation handling.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    fun apicallForGetPosts() {
        activity.vmHome.isProgressVisible.value = true
        val bodyParams = HashMap<String, Any>()

        bodyParams["type"] = "mypost"
        // Throws if user has not been loaded yet.
        bodyParams["user_id"] = user.value?.id!!

        // The response is observed on the main thread because setting LiveData.value from another
        // thread throws.
        subscriptions.add(
            ApiManager.getInstance().api.get_posts(getHeaders(activity), bodyParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    activity.vmHome.isProgressVisible.value = false
                }
                .doOnError { e ->
                    activity.vmHome.isProgressVisible.value = false
                    // doOnError runs before the subscriber's error callback, which hides progress
                    // again and also makes the container clickable.
                    activity.showError(e)
                }
                .subscribe({
                    val resModel = parseLinkedTreeMapToBaseModel(
                        it as LinkedTreeMap<*, *>,
                        PostBean::class.java
                    )
                    // When the status is false, postRes keeps its old value, so the fragment's
                    // observer adds nothing; progress is still hidden on completion.
                    if (resModel.status) {
                        postRes.value = resModel
                    }
                }, {
                    activity.vmHome.isProgressVisible.value = false
                    activity.vmHome.isContainerClickable.value = true
                })
        )
    }

    fun apicallForPostLike(postId: Int) {
        val bodyParams = HashMap<String, Any>()

        bodyParams["post_id"] = postId
        bodyParams["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.post_like(getHeaders(activity), bodyParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError { e ->
                }
                .subscribe({
                    // The like response is only cast to a map; no state changes.
                    val resModel = it as LinkedTreeMap<*, *>
                }, {
                })
        )
    }

    fun apicallForPostView(postId: Int) {
        val bodyParams = HashMap<String, Any>()

        bodyParams["post_id"] = postId
        bodyParams["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.post_view(getHeaders(activity), bodyParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }
                .doOnError { e ->
                }
                .subscribe({
                    // The view response is only cast to a map; no state changes.
                    val resModel = it as LinkedTreeMap<*, *>
                }, {
                })
        )
    }

    /**
     * Deleting does not remove the post from postList; only failures reach the UI, through
     * showError.
     */
    fun apicallForPostDelete(postId: Int) {
        val bodyParams = HashMap<String, Any>()

        bodyParams["post_id"] = postId
        bodyParams["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.delete_post(getHeaders(activity), bodyParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError { e ->
                    activity.showError(e)
                }
                .subscribe({
                    val resModel = it as LinkedTreeMap<*, *>

                }, {

                })
        )
    }


    override fun onCleared() {
        // Unsubscribes all pending requests so their callbacks no longer touch the activity after
        // the view model is gone.
        subscriptions.clear()
        super.onCleared()
    }

    class ProfileGridPostViewModelFactory(val activity: HomeActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with an unchecked cast to T.
            return ProfileActivityPostViewModel(activity) as T
        }
    }
}
