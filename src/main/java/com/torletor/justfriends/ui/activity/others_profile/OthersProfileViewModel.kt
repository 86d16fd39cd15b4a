/*
 * Loads another user's profile and post list and sends report, follow, unfollow and block requests
 * for that user, publishing results through LiveData for the screen to observe. The report and
 * profile calls run as coroutines in viewModelScope, while posts, follow, unfollow and block use
 * Rx observables collected in one CompositeSubscription. Before the profile, posts, report,
 * follow, unfollow or block calls, callers must fill other_user_id or user as each call needs,
 * because their ids are force-unwrapped. The progress and clickable flags are shared by the
 * report, profile and posts calls.
 */
package com.torletor.justfriends.ui.activity.others_profile

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommonResponseBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.bean.ProfileBean
import com.torletor.justfriends.databinding.ActivityOtherUserProfileBinding
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class OthersProfileViewModel(var activity: OtherUserProfileActivity,var binding: ActivityOtherUserProfileBinding) :
    ViewModel() {
    /**
     * Holds every Rx request so onCleared can unsubscribe them together.
     */
    var subscriptions = CompositeSubscription()

    /**
     * Starts null, so apicallForGetProfile, follow, unfollow and block throw until the logged-in
     * user's data is set here.
     */
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)
    var postRes: MutableLiveData<PostBean> = MutableLiveData()
    var profileBean: MutableLiveData<ProfileBean.userData> = MutableLiveData()
    var postList: MutableLiveData<List<PostBean.Data>> = MutableLiveData(mutableListOf())
    /**
     * Starts at 0, which would be sent to the server as is if nothing sets the viewed user's id
     * first.
     */
    val other_user_id: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The busy flags are set when a request starts and reset when it ends, so one finishing call
     * can re-enable the screen while another still runs.
     */
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    val spanCount = 3
    val spacing = 2
    val includeEdge = true
    // LiveData that the Activity/Fragment will observe
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    // Emits the clicked view's id as a one-time event
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    /**
     * Both flags are reset before the result is inspected, so success and failure both clear the
     * spinner; failures go to the activity's error display.
     */
    fun apiCallReportUser(note: String, onMessage: (String) -> Unit) {
        isProgressVisible.value = true
        val param = HashMap<String, Any>()
        param.put("to_user_id", other_user_id.value!!)
        param.put("notes", note)
        viewModelScope.launch {
            // runCatching turns any exception thrown by the suspend call into a failed Result, so
            // it never escapes the coroutine.
            val result = runCatching { ApiManager.instance.api.report_user(getNewHeaders(activity), param) }
            isProgressVisible.value = false
            isContainerClickable.value = true

            // Both status branches pass the server's message on, or an empty string when it is
            // null.
            result.onSuccess { res ->
                if (res.status == true) {
                    onMessage(res.message ?: "")
                } else {
                    onMessage(res.message ?: "")
                }
            }.onFailure { e ->
                activity.showError(e)
            }
        }
    }

    fun apicallForGetProfile() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val param = HashMap<String, Any>()
        // user_id1 is the profile being viewed and user_id is the logged-in user.
        param["user_id1"] = other_user_id.value!!
        param["user_id"] = user.value?.id!!

       viewModelScope.launch {
           runCatching { ApiManager.instance.api.get_other_user_profile(getHeaders(activity),param) }.onSuccess {
               isProgressVisible.value = false
               isContainerClickable.value = true
               // A false status leaves the previous profileBean value in place.
               if (it.status == true) {
                   profileBean.value = it.data
               }

            }.onFailure { error ->
               isProgressVisible.value = false
               isContainerClickable.value = true
               // Failures here are only logged; the screen gets no error message.
               Log.d("apicallForGetProfile", "apicallForGetProfile: $error")
           }
       }
    }

    fun apicallForGetPosts() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val param = HashMap<String, Any>()
        // The "mypost" type is sent with the viewed user's id rather than the logged-in user's.
        param["type"] = "mypost"
        param["user_id"] = other_user_id.value!!
        // Results are moved to the main thread because LiveData.value may only be set there.
        val observable = ApiManager.instance.api.get_posts(getHeaders(activity), param)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
        // doOnError runs first, and then the error still reaches the second subscribe callback, so
        // the flags are reset twice.
        subscriptions.add(observable.doOnError {
            isProgressVisible.value = false
            isContainerClickable.value = true
            activity.showError(it)
        }.subscribe({
            // The API returns an untyped Gson map, which is converted to PostBean; a false status
            // leaves postRes unchanged.
            val data = parseLinkedTreeMapToBaseModel(it as LinkedTreeMap<*, *>, PostBean::class.java)
            if (data.status) {
                postRes.value = data
            }
        }, {
            isProgressVisible.value = false
            isContainerClickable.value = true
        })
        )
    }


    /**
     * The server's reply and any later error are not used beyond showing the error.
     */
    fun apicallForUnfollow(id: String) {
        val param = HashMap<String, Any>()
        param.put("user_id", user.value?.id!!)
        param.put("user_id1", id)
        val observable = ApiManager.instance.api.unfollow(getHeaders(activity), param)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
            }
        subscriptions.add(observable.doOnError {
            activity.showError(it)
        }.subscribe({

        }, {

        })
        )
    }

    fun apicallForfollow(id: String) {
        val param = HashMap<String, Any>()
        param.put("user_id", user.value?.id!!)
        param.put("user_id1", id)
        val observable = ApiManager.instance.api.follow(getHeaders(activity), param)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
            }
        subscriptions.add(observable.doOnError {
            activity.showError(it)
        }.subscribe({
            val res = parseLinkedTreeMapToBaseModel(it as LinkedTreeMap<*, *>, CommonResponseBean::class.java)
            // A snackbar appears only when the server reports failure; success is silent.
            if (!res.status) activity.showSnackbar(res.message)
        }, {

        })
        )
    }

    /**
     * The same request serves both blocking and unblocking, with the server deciding which
     * applies.
     */
    fun apiCallBlockUnblock(id: String) {
        val param = HashMap<String, Any>()
        param.put("user_id", user.value?.id!!)
        param.put("blocked_user_id", id)
        val observable = ApiManager.instance.api.blockUnblock(getHeaders(activity), param)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
            }
        subscriptions.add(observable.doOnError {
            activity.showError(it)
        }.subscribe({

        }, {

        })
        )
    }
    override fun onCleared() {
        // Coroutines need no handling here because viewModelScope cancels them on its own.
        subscriptions.clear()
        super.onCleared()
    }
    /**
     * A factory is needed because the ViewModel takes constructor arguments; it builds this class
     * whatever modelClass asks for, so the cast only holds when this type is requested.
     */
    class ProfileViewModelFactory(val activity: OtherUserProfileActivity,val binding: ActivityOtherUserProfileBinding) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return OthersProfileViewModel(activity,binding) as T
        }
    }
    companion object {
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            // With a null URL or a failed load, Glide shows the same circle drawable as during
            // loading.
            Glide.with(imageView.context)
                .load(imageUrl)
                .placeholder(R.drawable.bg_circle_user) // Optional: Placeholder image
                .error(R.drawable.bg_circle_user)       // Optional: Error image
                .into(imageView)
        }
    }

}
