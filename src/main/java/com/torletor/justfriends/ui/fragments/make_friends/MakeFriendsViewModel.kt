/*
 * Fetches pages of users from the user_list endpoint and sends follow requests for the user on the
 * currently shown card, exposing progress, clickability, paging and no-data state as LiveData.
 * apicallForGetUsers reads page, sends it with the signed-in user's id, stores the parsed UserList
 * in usersRes and advances page. Button clicks become one-shot navigation events carrying the view
 * id. Every request joins one CompositeSubscription, which onCleared clears.
 */
package com.torletor.justfriends.ui.fragments.make_friends

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.adapter.UsersCardAdapter
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class MakeFriendsViewModel(val activity: HomeActivity) : ViewModel() {
    var isNodataAvailalble: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var subscriptions: CompositeSubscription = CompositeSubscription()
    var id: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    var token: MutableLiveData<String> = MutableLiveData<String>("")
    var adapter: MutableLiveData<UsersCardAdapter> = MutableLiveData<UsersCardAdapter>()
    /**
     * Index into userList of the card on screen; apicallForSendFollowRequest reads the entry at
     * this index.
     */
    var currentAppearedCardPosition: MutableLiveData<Int> = MutableLiveData<Int>(-1)

    var usersRes: MutableLiveData<UserList> = MutableLiveData<UserList>()

    /**
     * Entries may be of any type; follow requests act only on entries that are UserList.Data.
     */
    var userList: MutableLiveData<MutableList<Any>?> = MutableLiveData<MutableList<Any>?>(ArrayList<Any>())

    /**
     * Next page to request, advanced after each successful response that does not match totalPage.
     */
    var page: MutableLiveData<Int> = MutableLiveData<Int>(1)
    var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    var isProgressVisible = MutableLiveData(false)
    var isContainerClickable = MutableLiveData(true)
    /**
     * Wrapped in LiveDataEvent so each click can be handled once; exposed read-only through
     * navigateToDetails.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int?>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int?>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {

        // The view id lets the observer tell which button was pressed.
        _navigateToDetails.value = LiveDataEvent(view.id)

    }

    fun apicallForGetUsers() {
        // Progress stays shown and the container blocked until doOnCompleted or one of the error
        // paths resets them.
        isProgressVisible.value = true;
        isNodataAvailalble.value = false;
        isContainerClickable.value = false;

        var params = HashMap<String, Any>()
        params.put("page", page.value!!)
        // Requires the home view model's user to be loaded; the !! throws otherwise.
        params.put("user_id", activity.vmHome.user.value?.id!!)

        subscriptions?.add(
            ApiManager.instance.api.user_list(getHeaders(activity), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false;
                    isContainerClickable.value = true;
                }
                .doOnError { e ->
                    isProgressVisible.value = false;
                    isContainerClickable.value = true;
                    isNodataAvailalble.value = false;
                    activity.showError(e)
                }
                .subscribe({ response ->
                    var usersList =
                        parseLinkedTreeMapToBaseModel(
                            response as LinkedTreeMap<*, *>,
                            UserList::class.java
                        );

                    // Only a true status updates usersRes and paging; otherwise page keeps its
                    // value.
                    if (usersList.status == true) {
                        usersRes?.value = usersList
                        isNodataAvailalble.value = !(usersRes?.value?.data.isNullOrEmpty())
                        // With page 1 and totalPage 3, page becomes 2 and isLoading true; once
                        // totalPage equals page, isLoading turns false and page stops advancing.
                        if (usersRes?.value?.totalPage == page.value!! ?: false) {
                            isLoading.value = false
                        } else {
                            page.value = page.value?.plus(1)
                            isLoading.value = true
                        }
                    } else {
                        isNodataAvailalble.value = false;
                    }
                }, { error ->
                    isProgressVisible.value = false;
                    isContainerClickable.value = true;
                })


        )

    }

    fun apicallForSendFollowRequest() {
        if (userList.value!!.get(currentAppearedCardPosition.value!!) is UserList.Data) {
            var user =
                (userList.value?.get(currentAppearedCardPosition.value!!) as UserList.Data?)!!

            var params = HashMap<String, Any>()
            // user_id is the signed-in user, user_id1 the user on the current card.
            params.put("user_id", activity.vmHome.user?.value!!.id)
            params.put("user_id1",user.id)
            // The response is ignored; only failures surface, through showError.
            subscriptions?.add(
                ApiManager.instance.api.follow(getHeaders(activity), params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted {

                    }
                    .doOnError { e ->
                        activity.showError(e)

                    }
                    .subscribe({ response ->

                    }, { error ->

                    })


            )
        }
    }


    override fun onCleared() {
        // Unsubscribes pending requests so their callbacks stop updating this view model's
        // LiveData.
        subscriptions?.clear()
        super.onCleared()
    }

    class MakeFriendsViewModelFactory(
        val activity: HomeActivity,
    ) : ViewModelProvider.Factory {
        /**
         * Passes the activity into the constructor; modelClass is not checked, so a
         * MakeFriendsViewModel is returned for any request.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MakeFriendsViewModel(activity) as T
        }
    }
}
