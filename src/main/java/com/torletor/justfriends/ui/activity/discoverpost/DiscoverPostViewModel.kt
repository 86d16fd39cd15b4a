/*
 * Backs a post-discovery screen: UI state lives in MutableLiveData fields bound to the view, and
 * network calls go through ApiManager. The related-posts, view and like calls use RxJava
 * observables delivered on the main thread and tracked in one shared CompositeSubscription. The
 * report call instead runs a suspend request inside viewModelScope. The fetch and report calls set
 * isProgressVisible and isContainerClickable so the screen blocks input while waiting and unblocks
 * on success or error, with errors passed to activity.showError. The post, view and like calls
 * read the id from user, so user must be filled in first.
 */
package com.torletor.justfriends.ui.activity.discoverpost

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.bean.RelatedPostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class DiscoverPostViewModel(var activity: DiscoverPostActivity) : ViewModel() {


    /**
     * Read as user.value?.id!! by the fetch, view and like calls, which throw NullPointerException
     * if the value or its id is null.
     */
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)


    var isProgressVisible = MutableLiveData<Boolean>(false)

    var isContainerClickable = MutableLiveData<Boolean>(true)

    var subscriptions = CompositeSubscription()

    /**
     * Starts true, so the no-data state shows until a fetch returns status true.
     */
    var isNodataAvailalble = MutableLiveData<Boolean>(true)

    var isLikeVisible = MutableLiveData(false)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    val action = MutableLiveData<String>("")

    var postRes = MutableLiveData<RelatedPostBean>()
    var postList = MutableLiveData<MutableList<PostBean.Data>>(mutableListOf())


    fun userClicksOnButton(view: View) {
        // The clicked view's id is wrapped in LiveDataEvent and exposed read-only through
        // navigateToDetails.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    fun apicallForGetPosts(postId: String) {
        // These three flags are restored in doOnCompleted on success or in doOnError on failure.
        isProgressVisible.value = true
        isLikeVisible.value = false
        isContainerClickable.value = false
        val headers: HashMap<String, String> =
            getHeaders(activity)
        val param = HashMap<String, Any>()
        param["post_id"] = postId
        param["user_id"] = user.value?.id!!
        val observable =
            ApiManager.getInstance().api.postReletedPosts(headers, param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    isLikeVisible.value = true
                }
        // doOnError updates the UI; the error lambda passed to subscribe repeats the flag reset
        // and also keeps the error from being rethrown as OnErrorNotImplementedException.
        this.subscriptions.add(observable.doOnError { err: Throwable ->
            isProgressVisible.value = false
            isContainerClickable.value = true
            activity.showError(err)
        }.subscribe({ listResponse: Any ->
            val baseModel: RelatedPostBean = parseLinkedTreeMapToBaseModel(
                listResponse as LinkedTreeMap<*, *>,
                RelatedPostBean::class.java
            )
            if (baseModel.status) {
                isNodataAvailalble.value = false
                this.postRes.value = baseModel
            } else {
                isNodataAvailalble.value = true
            }
        }) {
            isProgressVisible.value = false
            isContainerClickable.value = true
        })
    }

    fun apiCallReportPost(id: String, note: String, onMessage: (message: String) -> Unit) {
        isProgressVisible.value = true
        val param = HashMap<String, Any>()
        param["post_id"] = id;
        param["notes"] = note;

        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            // runCatching turns any exception from the suspend call into onFailure instead of
            // crashing the coroutine.
            val result = kotlin.runCatching {
                activity.let {
                    ApiManager.getInstance().api.report_post(
                        getNewHeaders(activity), param
                    )
                }
            }
            result.onSuccess {
                isProgressVisible.value = false
                isContainerClickable.value = true
                // Both branches pass the server message, or an empty string when it is null, so
                // the caller shows it either way.
                if (it.status != null && (it.status as Boolean)) {
                    onMessage(it.message ?: "")

                } else {
                    onMessage(it.message ?: "")
                }
            }


            result.onFailure {
                //error
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }
        }
    }

    fun apicallForPostView(postId: Int) {

        val headers: HashMap<String, String> =
            getHeaders(activity)
        val param = HashMap<String, Any>()
        param["post_id"] = postId
        param["user_id"] = user.value?.id!!
        // No UI state changes for this call; the empty error lambda in subscribe keeps a failed
        // request from being rethrown.
        val observable: Observable<Any> =
            ApiManager.getInstance().api.post_view(headers, param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
        this.subscriptions.add(observable.doOnError { err: Throwable ->

        }.subscribe({ listResponse: Any ->
            val baseModel: LinkedTreeMap<*, *> =
                listResponse as LinkedTreeMap<*, *>
        }) {

        })
    }

    fun apicallForPostLike(postId: Int) {

        val headers: HashMap<String, String> =
            getHeaders(activity)
        val param = HashMap<String, Any>()
        param["post_id"] = postId
        param["user_id"] = user.value?.id!!
        // Same pattern as the view call: no UI state changes, and the empty error lambda swallows
        // failures.
        val observable: Observable<Any> =
            ApiManager.getInstance().api.post_like(headers, param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
        this.subscriptions.add(observable.doOnError { err: Throwable ->

        }.subscribe({ listResponse: Any ->
            val baseModel: LinkedTreeMap<*, *> =
                listResponse as LinkedTreeMap<*, *>
        }) {})
    }


    class DiscoverViewModelFactory(val activity: DiscoverPostActivity) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the result is an unchecked cast, so asking for any type other
         * than DiscoverPostViewModel fails with ClassCastException where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiscoverPostViewModel(activity) as T
        }
    }

    override fun onCleared() {
        // clear unsubscribes every pending Rx request, so no callback writes LiveData or calls the
        // activity after the screen is gone.
        subscriptions.clear()
        super.onCleared()

    }
}
