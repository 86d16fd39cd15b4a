/*
 * Backs the home screen by loading friend posts and live users through an RxJava API and
 * publishing the results, progress and clickability as LiveData for the fragment to observe. Every
 * call that reads user.value reads its id first, so user must be set before those calls. Each Rx
 * request is added to one CompositeSubscription that onCleared clears, while post reports run as a
 * coroutine in viewModelScope. A nested factory builds the ViewModel with the context and host
 * activity, which are used for request headers and error display.
 */
package com.torletor.justfriends.ui.fragments.home

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.LiveUsers
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class HomeFragmentViewModel(
    var context: Context,
    var activity: HomeActivity
) : ViewModel() {

    /**
     * isProgressVisible is shared by the posts, live users and report calls, so when requests
     * overlap, the one that ends last decides the final state.
     */
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * isLikeVisible is set true only by a completed posts or live users request, not by an error,
     * so likes stay hidden after a failed load.
     */
    var isLikeVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * subscriptions holds every Rx request started here, so onCleared can cancel them all at once.
     */
    var subscriptions =
        CompositeSubscription()

    /**
     * isNodataAvailalble starts true. A successful posts or live users response sets it false. A
     * posts response with false status sets it back to true, but a live users response with false
     * status leaves it unchanged.
     */
    var isNodataAvailalble: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * user.value must be set before the posts, live users, like or view calls, because their
     * user.value?.id!! throws a NullPointerException while it is null.
     */
    var user: MutableLiveData<Login.Data> = MutableLiveData(null)
    /**
     * postRes receives the whole parsed PostBean; postList is never written in this class.
     */
    var postRes: MutableLiveData<PostBean> = MutableLiveData()
    var postList: MutableLiveData<MutableList<PostBean.Data>> = MutableLiveData(ArrayList())

    var liveUsers: MutableLiveData<List<LiveUsers.Data>> = MutableLiveData()
    /**
     * userClicksOnButton wraps the clicked view's id in a LiveDataEvent so observers of
     * navigateToDetails can tell which button led to navigation.
     */
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    /**
     * apicallForGetPosts shows progress and blocks the container, then posts the parsed response
     * to postRes when its status is true.
     */
    fun apicallForGetPosts() {
        isProgressVisible.value = true
        isLikeVisible.value = false
        isContainerClickable.value = false
        val body: HashMap<String, Any> = HashMap()
        body["type"] = "friend"
        body["user_id"] = user.value?.id!!

        // Callbacks are moved to the main thread because they set LiveData.value, which must be
        // set on the main thread.
        subscriptions.add(
            ApiManager.getInstance().api.get_posts(getHeaders(activity), body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    // In RxJava, onCompleted follows onNext, so the UI is unblocked only after
                    // postRes has been updated.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    isLikeVisible.value = true
                }

                .doOnError { throwable: Throwable ->
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    // doOnError runs before the subscriber's error handler below, so the error is
                    // shown once here and the flags are reset in both places.
                    activity.showError(throwable)
                }.subscribe({ response: Any ->

                    var data = parseLinkedTreeMapToBaseModel(
                        response as LinkedTreeMap<*, *>,
                        PostBean::class.java
                    )

                    if (data.status) {
                        isNodataAvailalble.value = false
                        postRes.value = data
                    } else {
                        isNodataAvailalble.value = true
                    }
                }, {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                })
        )


    }

    /**
     * apicallForGetLiveUsers follows the same progress and error flow as the posts call, but
     * publishes data.data to liveUsers.
     */
    fun apicallForGetLiveUsers() {
        isProgressVisible.value = true
        isLikeVisible.value = false

        isContainerClickable.value = false
        val body: HashMap<String, Any> = HashMap()
        body["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.getLiveUsers(getHeaders(activity), body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    isLikeVisible.value = true

                }

                .doOnError { throwable: Throwable ->
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(throwable)
                }.subscribe({ response: Any ->

                    val data = parseLinkedTreeMapToBaseModel(
                        response as LinkedTreeMap<*, *>,
                        LiveUsers::class.java
                    )

                    if (data.status) {
                        isNodataAvailalble.value = false
                        liveUsers.value = data.data
                    } else {
                        // A false status clears the list rather than leaving older users on
                        // screen.
                        liveUsers.value = emptyList()
                    }
                }, {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                })
        )


    }

    /**
     * The factory ignores modelClass and always returns a HomeFragmentViewModel, so it should only
     * be used to request that class.
     */
    class HomeFragmentViewModelFactory(val context: Context, val activity: HomeActivity) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeFragmentViewModel(context, activity) as T
        }
    }


    /**
     * apiCallReportPost calls a suspending endpoint with getNewHeaders. runCatching turns thrown
     * exceptions into onFailure, and both status outcomes pass the server's message to onMessage.
     */
    fun apiCallReportPost(id: String, note: String, onMessage: (String) -> Unit) {
        isProgressVisible.value = true
        val body: HashMap<String, Any> = HashMap()
        body["post_id"] = id
        body["notes"] = note

        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            kotlin.runCatching {
                ApiManager.getInstance().api.report_post(getNewHeaders(activity), body)

            }.onSuccess {
                isProgressVisible.value = false
                isContainerClickable.value = true
                if (it.status == true) {
                    onMessage(it.message ?: "")
                } else
                    onMessage(it.message ?: "")
            }.onFailure {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }
        }
    }


    /**
     * apicallForPostLike is a background call that changes no UI flags. Errors and the response
     * are ignored.
     */
    fun apicallForPostLike(postId: Int) {
        val body: HashMap<String, Any> = HashMap()
        body["post_id"] = postId
        body["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.post_like(getHeaders(activity), body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }

                .doOnError {
                }.subscribe({ response: Any ->

                    // The response body is not used
                    val data = response as LinkedTreeMap<*, *>

                }, {
                })
        )


    }


    /**
     * apicallForPostView records a view the same way: there is no progress flag, and errors and
     * the response are ignored.
     */
    fun apicallForPostView(postId: Int) {
        val body: HashMap<String, Any> = HashMap()
        body["post_id"] = postId
        body["user_id"] = user.value?.id!!

        subscriptions.add(
            ApiManager.getInstance().api.post_view(getHeaders(activity), body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }

                .doOnError {
                }.subscribe({ response: Any ->

                    // The response body is not used
                    val data = response as LinkedTreeMap<*, *>

                }, {
                })
        )


    }


    /**
     * Clearing subscriptions unsubscribes pending Rx requests so their callbacks never touch
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
}
