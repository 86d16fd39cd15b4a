/*
 * Holds the state behind the post view screen and makes its network calls. Each call builds a
 * parameter map and sends it through the shared ApiManager with headers taken from the activity,
 * handling the result on the main thread. Rx calls are collected in one CompositeSubscription that
 * onCleared empties, while the report call runs as a coroutine in viewModelScope. The detail fetch
 * converts the raw response into a PostBean and publishes it through postRes, which the activity
 * observes. The view and like calls read user's id, so user must be set before them.
 */
package com.torletor.justfriends.ui.activity.post_view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * The activity reference supplies request headers and shows errors.
 */
class ViewPostViewModel(var activity: ViewPostActivity) : ViewModel() {

    /**
     * Every Rx call below is added here so onCleared can unsubscribe them together.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Starts true and becomes false only after post details are parsed.
     */
    var isNodataAvailalble: MutableLiveData<Boolean> = MutableLiveData(true)

    var user: MutableLiveData<Login.Data> =
        MutableLiveData<Login.Data>(null)


    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)

    var postRes: MutableLiveData<PostBean> = MutableLiveData()
    /**
     * Starts as an empty ArrayList so the activity's addAll has a non-null list to extend.
     */
    var postList: MutableLiveData<MutableList<PostBean.Data>> = MutableLiveData(arrayListOf())


    class ViewPostViewModelFactory(val activity: ViewPostActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a ViewPostViewModel, cast unchecked to the requested
            // type.
            return ViewPostViewModel(activity) as T
        }
    }

    fun apiCallReportPost(id:String,note:String,onMessage:(String)->Unit){
        // Progress is shown before the launch and hidden again in both fold branches.
        isProgressVisible.value = true
        val map = HashMap<String, Any>()
        map["post_id"] = id
        map["notes"] = note

        viewModelScope.launch {
            // runCatching routes an exception from the call to the second fold branch, so
            // onMessage only runs with a response object.
            runCatching {
                ApiManager.getInstance().api.report_post(
                    activity.getNewHeaders(),
                    map
                )
            }.fold({ it ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                // A null status counts as false; both branches pass the server message, or an
                // empty string when it is null, to onMessage.
                if (it.status ?: false) {
                    onMessage(it.message?:"")
                } else {
                    onMessage(it.message?:"")
                }
            }, {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            })
        }
    }

    fun apicallForPostView(postId: Int) {
        val map = HashMap<String, Any>()
        map["post_id"] = postId
        // The !! throws before any request is made when user holds no value or its id is null.
        map["user_id"] = user.value?.id!!
        subscriptions.add(
            ApiManager.getInstance().api.post_view(
                activity.getHeaders(),
                map
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError {

                }
                .subscribe({ s ->
                    val combine: LinkedTreeMap<*, *> = s as LinkedTreeMap<*, *>
                }, {

                })
        )
    }

    fun apicallForPostLike(postId: Int) {
        val map = HashMap<String, Any>()
        map["post_id"] = postId
        // Same precondition as the view call: user must hold a login with an id.
        map["user_id"] = user.value?.id!!
        subscriptions.add(
            ApiManager.getInstance().api.post_like(
                activity.getHeaders(),
                map
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError {

                }
                .subscribe({ s ->
                    val combine: LinkedTreeMap<*, *> = s as LinkedTreeMap<*, *>
                }, {

                })
        )
    }

    fun apicallForGetPosts(user_id: Int, item_id: Int) {
        val map = HashMap<String, Any>()
        // The caller's item_id is sent under the post_id key, and user_id comes from the caller
        // rather than from user.
        map["post_id"] = item_id
        map["user_id"] = user_id
        subscriptions.add(
            ApiManager.getInstance().api.post_detail(
                activity.getHeaders(),
                map
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }
                .doOnError {
                    // Errors are shown here; the empty error consumer in subscribe keeps RxJava
                    // from raising an unhandled-error exception.
                    activity.showError(it)
                }
                .subscribe({ s ->
                    val combine: LinkedTreeMap<*, *> = s as LinkedTreeMap<*, *>
                    // The response arrives as Gson's untyped LinkedTreeMap and is mapped to
                    // PostBean; a response of another type makes the cast above throw.
                    val model: PostBean = parseLinkedTreeMapToBaseModel(
                        combine,
                        PostBean::class.java
                    )
                    isNodataAvailalble.value = false
                    // Because this runs on the main thread, setting the value directly notifies
                    // the activity's observer.
                    postRes.value = model

                }, {

                })
        )
    }

    override fun onCleared() {
        // Unsubscribes pending requests so their callbacks no longer reach the activity once the
        // view model is discarded.
        subscriptions.clear()
        super.onCleared()
    }
}
