/*
 * Sends the start-live, end-live and block-viewer requests for a live stream and hands the start
 * and end results to the screen through two LiveData fields. Each call builds a parameter map,
 * sends it with the activity's headers through ApiManager, switches to the main thread and keeps
 * its subscription in a shared CompositeSubscription. Start and end answer by posting a parsed
 * CommonResponseBean whatever its status, so observers tell success from refusal by reading
 * status. Block posts nothing.
 */
package com.torletor.justfriends.ui.activity.live_stream

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommonResponseBean
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.HashMap

class AgoraViewModel(val activity: Activity) : ViewModel() {

    var subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Stays null until a response is parsed. A failed request posts a refusal with the generic
     * message.
     */
    var initiateLiveResponse= MutableLiveData<CommonResponseBean>(null)
    /**
     * Mirrors initiateLiveResponse for the end-live request: it is null until the first reply,
     * then holds the last posted bean.
     */
    var endLiveResponse= MutableLiveData<CommonResponseBean>(null)

    fun apicallforInitateLive(userId:String) {

        val requestParam = HashMap<String, Any>()
        requestParam["user_id"] = userId

        val observableObservable =
                ApiManager.getInstance().api.inititiateLiveStream(activity!!.getHeaders(), requestParam)

        val observable = observableObservable.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }
        // A network failure reaches the observer as a refusal, as the server's own refusals do.
        subscriptions.add(
                observable
                        .doOnError { throwable ->

                        }
                        .subscribe({

                            // The raw reply arrives as Gson's LinkedTreeMap and is turned into a
                            // CommonResponseBean here.
                            val commonResponsebean=(it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel<CommonResponseBean>()
                            // Both branches post the same bean, so an observer sees the server's
                            // refusal message with status false instead of getting nothing.
                            if(commonResponsebean.status){
                                // postValue hands the value to the main thread later, and if two
                                // posts land before it runs, only the latest reaches observers.
                                initiateLiveResponse.postValue(commonResponsebean)
                            }else{
                                initiateLiveResponse.postValue(commonResponsebean)

                            }

                        }, { throwable->
                            initiateLiveResponse.postValue(CommonResponseBean(activity.getString(R.string.something_wrong_message), false))
                        })
        )
    }

    fun apicallforendLive(userId:String) {

        val requestParam = HashMap<String, Any>()
        requestParam["user_id"] = userId

        val observableObservable =
                ApiManager.getInstance().api.endLiveStream(activity!!.getHeaders(), requestParam)

        val observable = observableObservable.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }
        subscriptions.add(
                observable
                        .doOnError { throwable ->

                        }
                        .subscribe({

                            // The reply is parsed the same way as the start-live reply, and the
                            // bean is posted whether or not status is true.
                            val commonResponsebean=(it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel<CommonResponseBean>()
                            if(commonResponsebean.status){
                                endLiveResponse.postValue(commonResponsebean)
                            }else{
                                endLiveResponse.postValue(commonResponsebean)

                            }

                        }, { throwable->
                            endLiveResponse.postValue(CommonResponseBean(activity.getString(R.string.something_wrong_message), false))
                        })
        )
    }
    /**
     * Fire-and-forget: the reply and any error are dropped, so the caller gets no sign whether the
     * viewer was blocked.
     */
    fun blockUser(hostUserid:Int,blockedUserId:Int){
        val requestParam = HashMap<String, Any>()
        // Unlike the live-stream calls, both ids are sent as Int values.
        requestParam["user_id"] = hostUserid
        requestParam["blocked_user_id"] = blockedUserId

        val observableObservable =
                ApiManager.getInstance().api.blockUnblockviewer(activity!!.getHeaders(), requestParam)

        val observable = observableObservable.observeOn(AndroidSchedulers.mainThread()).doOnCompleted {

        }
        subscriptions.add(
                observable
                        .doOnError { throwable ->

                        }
                        .subscribe({

                        }, { throwable->

                        })
        )


    }



}
