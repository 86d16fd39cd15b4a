/*
 * Requests the user's own posts and holds the list and grid layout values that the fragment reads.
 * apicallForGetPosts sends type "mypost" with the user's id and shows HomeActivity's progress
 * indicator while the call runs. When the response status is true, it publishes the parsed
 * PostBean into postRes for the fragment to observe. Subscriptions are collected in one
 * CompositeSubscription and cleared in onCleared. The user must be set before the call.
 */
package com.torletor.justfriends.ui.fragments.profile_grid_post

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.FollowingBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ProfileGridPostViewModel(var activity: HomeActivity) : ViewModel() {

  /** Creating CompositeSubscription **/
  var subscriptions = CompositeSubscription()

  /** For following list API Response**/
  var followingRes = MutableLiveData<FollowingBean>()

  // Store notification list
  var notificationList = MutableLiveData<MutableList<FollowingBean.Data>>(ArrayList())

  // Store current page
  var page = MutableLiveData(1)

  // Check for loading the paginated list
  var isLoading = MutableLiveData(false)

  /**
   * Starts as null and is filled by the fragment before the posts request.
   */
  var user = MutableLiveData<Login.Data>(null)

  // Store posts response
  var postRes = MutableLiveData<PostBean>()
  // Store post list
  var postList = MutableLiveData<MutableList<PostBean.Data>>(ArrayList())
  /**
   * spanCount, spacing and includeEdge are passed to GridSpacingItemDecoration, giving 3 columns
   * with spacing 2 that also applies at the edges.
   */
  public val spanCount = 3 // 3 columns
  public val spacing = 2
  public val includeEdge = true
  /**
   * Kept private and mutable here, and exposed to observers only as read-only LiveData.
   */
  private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
  val navigateToDetails: LiveData<LiveDataEvent<Int>>
    get() = _navigateToDetails

  fun userClicksOnButton(view: View) {
    // Each click wraps the clicked view's id in a new LiveDataEvent.
    _navigateToDetails.value = LiveDataEvent(view.id)
  }

  /**
   * Api call for the user's own posts
   */
  fun apicallForGetPosts() {
    activity.vmHome.isProgressVisible.value = true
    val map = HashMap<String, Any>()
    map["type"] = "mypost";
    // A null user or id throws NullPointerException here, after the progress indicator has already
    // been turned on.
    map["user_id"] = user.value?.id!!;
    val observable =
      ApiManager.getInstance().api.get_posts(getHeaders(activity), map)
        .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
          activity.vmHome.isProgressVisible.value = false
        }
    // On failure, doOnError hides progress and shows the error, and then the subscribe error
    // handler below also runs.
    subscriptions.add(observable.doOnError {
      activity.vmHome.isProgressVisible.value = false
      activity.showError(it)
    }
      .subscribe(
        { response ->
          val respObj = parseLinkedTreeMapToBaseModel(
            response as LinkedTreeMap<*, *>,
            PostBean::class.java
          )
          // A false status leaves postRes untouched, so the fragment receives no update.
          if (respObj.status) {
            postRes.value = respObj
          }
        },
        {
          activity.vmHome.isProgressVisible.value = false
          activity.vmHome.isContainerClickable.value = true
        }
      )
    )
  }


  override fun onCleared() {
    // Clearing unsubscribes any pending request, so no callback reaches the activity after the
    // view model is gone.
    subscriptions.clear()
    super.onCleared()
  }

  class ProfileGridPostViewModelFactory(
    val activity: HomeActivity
  ) : ViewModelProvider.Factory {
    /**
     * The factory always builds a ProfileGridPostViewModel, whatever modelClass is requested, so
     * the cast is unchecked.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ProfileGridPostViewModel(
        activity
      ) as T
    }
  }
}
