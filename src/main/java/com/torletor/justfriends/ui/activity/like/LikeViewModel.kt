/*
 * Backs the likes screen: it keeps the screen's state in LiveData fields, calls the likes, follow
 * and unfollow endpoints through ApiManager, and reports results through those fields or straight
 * through the activity. Before calling the request methods, the activity must fill user, and for
 * the likes list also page and post_id, because each request reads them with a non-null assertion.
 * Every request is added to one CompositeSubscription, which onCleared empties so pending replies
 * stop reaching the activity.
 */
package com.torletor.justfriends.ui.activity.like

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.showToast
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.HashMap

class LikeViewModel(var activity: LikeActivity) : ViewModel() {


    /**
     * The progress flag and the clickable flag move in opposite directions. A likes request sets
     * progress on and clicks off, and completion or an error restores both.
     */
    var isProgressVisible = MutableLiveData<Boolean>(false)
    var isContainerClickable = MutableLiveData<Boolean>(true)
    var likesRes = MutableLiveData<LikesBean>(null)
    var user = MutableLiveData<Login.Data>(null)
    var page = MutableLiveData<Int>(1)
    var post_id = MutableLiveData<Int>(-1)
    var search = MutableLiveData<String>("")

    /**
     * The clicked view's id is wrapped in a LiveDataEvent, and only the read-only
     * navigateToDetails is exposed, so just this ViewModel can emit it.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>> get() = _navigateToDetails

    var isNodataAvailalble = MutableLiveData<Boolean>(false)


    var subscriptions: CompositeSubscription = CompositeSubscription()
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)


    }

    fun apicallForGetLikes() {

        isProgressVisible.value = true
        isContainerClickable.value = false


        val requestParam = HashMap<String, Any>()
        // user starts out null, so calling before the activity sets it throws here, before any
        // request is made. post_id defaults to -1 and is sent as is if it was never set.
        requestParam["user_id"] = user.value!!.id
        requestParam["page"] = page.value!!
        requestParam["post_id"] = post_id.value!!



        val profileObserver: Observable<Any> =
            ApiManager.getInstance().api.get_likes(activity.getHeaders(), requestParam)

        // Replies are moved to the main thread, which makes the plain value assignments below
        // legal, since LiveData's setValue must run on the main thread.
        val observable = profileObserver.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
            isProgressVisible.value=false
            isContainerClickable.value=true
        }

        // On an error, doOnError shows it and resets the flags, and then the error callback resets
        // them again; setting the same values twice changes nothing.
        subscriptions.add(observable
            .doOnError {
                isProgressVisible.value = false
                isContainerClickable.value=true
                activity.showError(it)
            }
            .subscribe({
                val likesBean  = (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel<LikesBean>()
                // A refused reply only shows its message, so likesRes keeps whatever list it held
                // before.
                if(likesBean.status){
                    likesRes.value=likesBean
                }else{
                    activity.showToast(likesBean.message)
                }


            },{
                isProgressVisible.value=false
                isContainerClickable.value=true
            }))


    }


    /**
     * The response is ignored and errors are shown, so the caller gets no confirmation of success.
     */
    fun apicallForUnfollow(id: String) {

        val requestParam = HashMap<String, Any>()
        requestParam["user_id"] = user.value!!.id
        // The current user's id goes in user_id, and the id of the user being unfollowed goes in
        // user_id1; follow uses the same pair.
        requestParam["user_id1"] = id



        val profileObserver: Observable<Any> =
            ApiManager.getInstance().api.unfollow(activity.getHeaders(), requestParam)

        val observable = profileObserver.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }

        subscriptions.add(observable
            .doOnError {
                activity.showError(it)
            }
            .subscribe({


            },{

            }))


    }

    fun apicallForfollow(id: String) {

        val requestParam = HashMap<String, Any>()
        requestParam["user_id"] = user.value!!.id
        requestParam["user_id1"] = id



        val profileObserver: Observable<Any> =
            ApiManager.getInstance().api.follow(activity.getHeaders(), requestParam)

        val observable = profileObserver.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }

        subscriptions.add(observable
            .doOnError {
                activity.showError(it)
            }
            .subscribe({


            },{

            }))


    }

    /**
     * The factory builds a LikeViewModel whatever modelClass is requested, passing the activity
     * the ViewModel needs for headers, toasts and errors.
     */
    class LikeViewModelFactory(val activity:LikeActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LikeViewModel(activity) as T
        }
    }

    override fun onCleared() {
        // clear unsubscribes every pending request but leaves the composite usable, unlike
        // unsubscribe.
        subscriptions.clear()
        super.onCleared()
    }
}
