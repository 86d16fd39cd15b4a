/*
 * Holds the signed-in user and the fetched conversation list as LiveData and makes two REST calls
 * through ApiManager with RxJava: one lists chat users filtered by a search term, the other
 * deletes a chat. Both calls build their parameters from user.value's id, so the user must be set
 * first. Both deliver results on the main thread, send errors to the activity's showError, and add
 * their subscriptions to one CompositeSubscription.
 */
package com.torletor.justfriends.ui.activity.conversations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.chatUserData.ChatUserModel
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ConversationViewModel(val activity: ConversationActivity) : ViewModel() {
    var user = MutableLiveData<Login.Data?>(null)
    var subscriptions = CompositeSubscription()
    var chatUserModel = MutableLiveData<ChatUserModel>()
    /**
     * Example: for a user with id 42 and s = "", the body is {"user_id": 42, "searchtxt": ""}. If
     * user is still null, !! throws before the request is made.
     */
    fun apicallForGetMessages(s:String) {
        val params = HashMap<String, Any>()
        params["user_id"] = user.value?.id!!
        params["searchtxt"] = s
        subscriptions.add(
            ApiManager.instance.api.getChatUsers(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { }
                .doOnError {}
                .subscribe({ response ->
                    val baseModel = parseLinkedTreeMapToBaseModel<ChatUserModel>(
                        response as LinkedTreeMap<*, *>,
                        ChatUserModel::class.java
                    )

                    // Both branches post the model, so the activity always hides its spinner. A
                    // false status also shows the server's message in a snackbar.
                    if (baseModel.status == true)
                        chatUserModel.postValue(baseModel)
                    else {
                        chatUserModel.postValue(baseModel)

                        activity.showSnackbar(baseModel.message)
                    }
                })
                { error ->
                    activity.showError(error)
                }
        )
    }

    /**
     * deleteUserid must parse as an Int, or toInt throws before the request. The response is
     * ignored, and the list is refreshed when the activity attaches its Firebase listener again.
     */
    fun apicallForDeleteChat(deleteUserid:String){
        val params = HashMap<String, Any>()
        params["user_id"] =  user.value?.id!!
        params["user_id1"] = deleteUserid.toInt()

        subscriptions.add(
            ApiManager.instance.api.deleteChat(activity.getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { }
                .doOnError {}
                .subscribe({ response ->



                })
                { error ->
                    activity.showError(error)
                }
        )
    }
}
