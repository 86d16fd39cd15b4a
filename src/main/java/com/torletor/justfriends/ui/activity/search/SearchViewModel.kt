/*
 * Holds the search screen state and issues search, follow and unfollow requests through ApiManager
 * with the RxJava 1 Observable API, delivering results on the main thread. Each request sends the
 * logged-in user's id, so user must be set first. Search toggles isProgressVisible and
 * isContainerClickable around the call and publishes a successful SearchBean through searchRes,
 * which the activity observes. Every subscription goes into one CompositeSubscription that is
 * cleared with the view model.
 */
package com.torletor.justfriends.ui.activity.search

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.SearchBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import com.torletor.justfriends.utils.showToast
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class SearchViewModel(var activity: SearchActivity) : ViewModel() {

    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    var searchRes: MutableLiveData<SearchBean> = MutableLiveData(null)
    var user: MutableLiveData<Login.Data> = MutableLiveData(null)
    var page: MutableLiveData<Int> = MutableLiveData(1)
    var search: MutableLiveData<String> = MutableLiveData("")

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()

    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    fun userClicksOnButton(view: View) {
        // Wrapping the view id in LiveDataEvent lets an observer consume each click once.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    var isNodataAvailalble: MutableLiveData<Boolean> = MutableLiveData(false)
    var subscriptions: CompositeSubscription = CompositeSubscription()

    @SuppressLint("CheckResult")
    fun apicallForSearch() {

        isProgressVisible.value = true
        isContainerClickable.value = false

        val map = hashMapOf<String, Any>()
        // user must already hold the stored login data; a null value throws here before any
        // request is sent.
        map["user_id"] = user.value!!.id
        map["search"] = search.value!!
        // Request fields are the user id, the current query text and the page number, which starts
        // at 1.
        map["page"] = page.value!!

        val single: Observable<Any?>? = ApiManager.getInstance()?.api
            ?.search_user(headers = activity.getHeaders(), fieldMap = map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
        subscriptions.add(
            single?.doOnError {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }?.subscribe({
                // The response arrives as a Gson LinkedTreeMap and is converted into SearchBean
                // before its status is checked.
                val baseModel = parseLinkedTreeMapToBaseModel(it as LinkedTreeMap<*, *>, SearchBean::class.java)
                // Only a true status publishes to searchRes; otherwise the server message is
                // toasted and the previous result stays on screen.
                if (baseModel.status.equals(true)) {
                    searchRes.value = baseModel
                } else {
                    showToast(activity, baseModel.message)
                }
            }, {
                isProgressVisible.value = false
                isContainerClickable.value = true
            })!!
        )
    }

    @SuppressLint("CheckResult")
    fun apicallForUnfollow(id: String) {

        val map = hashMapOf<String, Any>()
        map["user_id"] = user.value!!.id
        // Follow and unfollow both send the signed-in user as user_id and the target as user_id1;
        // results are ignored and only errors are shown.
        map["user_id1"] = id

        val single: Observable<Any?>? = ApiManager.getInstance()?.api
            ?.unfollow(headers = activity.getHeaders(), fieldMap = map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnCompleted {
            }
        subscriptions.add(
            single?.doOnError {
                activity.showError(it)
            }?.subscribe({

            }, {
            })!!
        )
    }

    @SuppressLint("CheckResult")
    fun apicallForfollow(id: String) {

        val map = hashMapOf<String, Any>()
        map["user_id"] = user.value!!.id
        map["user_id1"] = id

        val single: Observable<Any?>? = ApiManager.getInstance()?.api
            ?.follow(headers = activity.getHeaders(), fieldMap = map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnCompleted {
            }
        subscriptions.add(
            single?.doOnError {
                activity.showError(it)
            }?.subscribe({

            }, {
            })!!
        )
    }


    override fun onCleared() {
        // clear unsubscribes every pending request, so no callback reaches the activity after the
        // screen is gone.
        subscriptions.clear()
        super.onCleared()
    }

    class SearchViewModelFactory(val activity: SearchActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked and modelClass is ignored, so this factory can only build
            // SearchViewModel.
            return SearchViewModel(activity) as T
        }
    }

}
