/*
 * Drives the notification screen: it fetches the logged-in user's notifications one page at a time
 * from the API and exposes progress, paging and follow-request state as LiveData for data binding.
 * apicallForGetNotifications reads the current `page`, and a successful response either advances
 * `page` and sets `isLoading` true, or leaves it and clears `isLoading` on the last page. Every
 * request joins one CompositeSubscription that is cleared in onCleared. A Glide binding adapter
 * loads profile images, and a factory passes the activity and binding into the constructor.
 */
package com.torletor.justfriends.ui.fragments.notification

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.NotificationBean
import com.torletor.justfriends.bean.NotificationData
import com.torletor.justfriends.databinding.FragmentNotificationBinding
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class NotificationViewModel(val activity: HomeActivity, val binding: FragmentNotificationBinding) : ViewModel() {
    val TAG = "NotificationViewModel";
    var isFollowVisible = MutableLiveData<Boolean>(false)
    /**
     * Each API call is added here so onCleared can unsubscribe all pending requests at once.
     */
    var subscriptions = CompositeSubscription()
    var id: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    var notificationRes = MutableLiveData<NotificationBean>()
    var notificationList = MutableLiveData<MutableList<NotificationData.Notification>>(ArrayList<NotificationData.Notification>())
    /**
     * One-based number of the next page to request, advanced after each successful page that is
     * not the last.
     */
    var page = MutableLiveData<Int>(1)
    var isLoading = MutableLiveData(false)
    var user = MutableLiveData<Login.Data>(null)
    var lastFollowRequest=MutableLiveData<NotificationData.LastFollowRequest>(null)
    var isProgressVisible = MutableLiveData<Boolean>(false)
    var isContainerClickable = MutableLiveData<Boolean>(true)
    var isNodataAvailalble = MutableLiveData<Boolean>(true)

    /**
     * Carries the clicked view's id to observers of navigateToDetails.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {

        _navigateToDetails.value = LiveDataEvent(view.getId())
    }
    fun apicallForfollow(id:String) {

        val params = HashMap<String, Any>()
        // Requires `user` to be set before calling; a null user or id makes `!!` throw.
        params["user_id"] = user.value?.id!!
        params["user_id1"] = id
        subscriptions.add(
            ApiManager.getInstance().api.follow(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                }.doOnError {
                    activity.showError(it)
                }
                .subscribe(
                    {
                    }, {})
        )
    }
    fun apicallForGetNotifications() {
        // Shows progress and blocks container clicks while the request runs; both are restored in
        // doOnCompleted, doOnError and the error callback.
        isProgressVisible.value = true
        isContainerClickable.value = false
        val params = HashMap<String, Any>()
        params["page"] = page.value!!
        params["user_id"] = user.value?.id!!
        subscriptions.add(
            ApiManager.getInstance().api.get_notifications(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }.doOnError {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .subscribe(
                    {
                        if (it.status) {
                            notificationRes.value = it
                            // The follow card is shown only when the count converts to a positive
                            // int, e.g. a count of 3 shows it with the last requester's image.
                            if (notificationRes.value?.data!!.followRequestCount.toString().length > 0) {
                                if (notificationRes.value?.data!!.followRequestCount.toInt() > 0) {
                                    isFollowVisible.value=true
                                    // The last follow request is turned back into a typed object
                                    // by serialising it to a string and parsing that with Gson.
                                    lastFollowRequest.value= Gson().fromJson(it.data?.lastFollowRequest.toString(),NotificationData.LastFollowRequest::class.java)
                                    binding.profileUrl = lastFollowRequest.value!!.userImage

                                } else {
                                    isFollowVisible.value=false

                                }

                            } else {
                                isFollowVisible.value=false
                            }
                            // Reflects only the notifications in this response, not earlier pages.
                            isNodataAvailalble.value=notificationRes.value?.data!!.notifications.isNullOrEmpty()

                            // Stop paging when there are no pages or the last page was loaded
                            if (notificationRes.value != null && notificationRes.value!!.totalPage == 0 || notificationRes.value?.totalPage == page.value!!.toInt()) {

                                // Because `&&` binds tighter than `||`, this branch runs when
                                // totalPage is 0 or equals the current page, e.g. with totalPage 3
                                // the responses for pages 1 and 2 advance `page` to 2 and 3, and
                                // the page 3 response stops here.
                                isLoading.value = false

                            } else {

                                page.value = page.value?.plus(1)
                                isLoading.value = true
                            }
                        }
                    }, {
                        // A failure that reaches the subscriber also shows the error through the
                        // activity.
                        isProgressVisible.value = false
                        isContainerClickable.value = true
                        activity.showError(it)
                    })


        )
    }

    override fun onCleared() {
        // Unsubscribing stops callbacks from pending requests from touching the activity or
        // binding after the view model is gone.
        subscriptions.clear()
        super.onCleared()
    }


    companion object {


        /**
         * Used from layouts as `loadImage`; the same circle drawable serves as the placeholder
         * while loading and as the image on failure.
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?) {

            Glide.with(imageView.context)
                .load(imageUrl)
                .placeholder(R.drawable.bg_circle_user)
                .error(R.drawable.bg_circle_user)
                .into(imageView)
        }
    }

    class NotificationViewModelFactory(
        val activity: HomeActivity,
        val binding: FragmentNotificationBinding
    ) : ViewModelProvider.Factory {


        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // modelClass is not checked, so the unchecked cast is only valid when
            // NotificationViewModel is the class requested.
            return NotificationViewModel(activity, binding) as T
        }
    }

}
