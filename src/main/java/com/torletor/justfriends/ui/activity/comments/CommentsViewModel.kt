/*
 * Backs the comments screen: it holds the form and screen state as LiveData for data binding, and
 * it posts text and audio comments, loads the comment list, and deletes and likes comments through
 * ApiManager's Rx observables. Each request joins one CompositeSubscription, is observed on the
 * main thread, and is decoded from a Gson LinkedTreeMap into a bean. Post and load calls show
 * progress and lock the container until completion or error. A success status from a post reloads
 * the list through apicallForGetComments, the only method here that sets commentsRes. user and
 * post_id must be set before any request because they are force-unwrapped, and onCleared drops
 * every pending subscription.
 */
package com.torletor.justfriends.ui.activity.comments

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommentsBean
import com.torletor.justfriends.bean.CommonResponseBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getDuration
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getImageRequestBody
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import com.torletor.justfriends.utils.showToast

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Keeps the activity for headers, string resources, snackbars and error display, which is why
 * CommentsViewModelFactory is needed to construct it.
 */
class CommentsViewModel(var activity: CommentsActivity) : ViewModel() {


    /**
     * Only this class emits click events; observers see them read-only through navigateToDetails.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails

    /**
     * Must be non-null before apicallAudioComments runs, since requireNotNull throws
     * IllegalArgumentException on null.
     */
    var audioRecordingFilePath = MutableLiveData("")

    /**
     * Always toggled together with isContainerClickable, so progress shown means the container is
     * blocked.
     */
    var isProgressVisible = MutableLiveData(false)
    var comment = MutableLiveData("")
    var password = MutableLiveData("")
    /**
     * Stays -1 until the screen sets it, and the requests send whatever value it holds.
     */
    var post_id = MutableLiveData(-1)
    var isContainerClickable = MutableLiveData(true)
    /**
     * Null until the first load that returns a true status.
     */
    var commentsRes = MutableLiveData<CommentsBean?>(null)
    var user = MutableLiveData<Login.Data?>(null)

    /**
     * Emits the clicked view's id for the activity to route.
     */
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    var subscriptions = CompositeSubscription()
    /**
     * A null or empty comment shows a snackbar and sends nothing, but whitespace-only text passes
     * because isNullOrEmpty does not trim.
     */
    fun isValidForm(view: View) {
        if (comment.value.isNullOrEmpty()) {
            activity.showSnackbar(activity.getString(R.string.please_enter_comment))
        } else apicallForPostComments()

    }


    /**
     * Sends the same text under both the comment and text keys, with type text.
     */
    fun apicallForPostComments() {
        isProgressVisible.value = true
        isContainerClickable.value = false

        val historyApiParams = HashMap<String, Any>()
        // Throws NullPointerException if user or post_id is unset.
        historyApiParams["user_id"] = user.value!!.id
        historyApiParams["post_id"] = post_id.value!!
        historyApiParams["comment"] = comment.value!!
        historyApiParams["text"] = comment.value!!
        historyApiParams["type"] = "text"
        // observeOn main thread lets the callbacks set LiveData values directly.
        subscriptions.add(ApiManager.getInstance().api.post_comment(
            getHeaders(activity), historyApiParams)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                // The doOn hooks run before the subscriber callbacks, so the UI is unlocked on
                // either outcome.
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
            .doOnError { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(e)
            }
            .subscribe({ it ->
                val responseDatails =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(CommonResponseBean::class.java)
                // A false status shows the server message and leaves the list and the typed text
                // unchanged.
                if (responseDatails.status) {
                    // Reloads the list so the new comment appears; this locks the UI again until
                    // the load finishes.
                    apicallForGetComments()
                    showToast(activity, responseDatails.message)
                    comment.value = ""
                    comment.value = comment.value
                } else {
                    activity.showSnackbar(responseDatails.message)
                }
            }, { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
            })
        )
    }


    /**
     * Fetches the comments for post_id; a false status keeps the previously shown commentsRes.
     */
    fun apicallForGetComments() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val historyApiParams = HashMap<String, Any>()
        historyApiParams["user_id"] = user.value!!.id
        historyApiParams["post_id"] = post_id.value!!
        subscriptions.add(ApiManager.getInstance().api.get_comments(getHeaders(activity), historyApiParams)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
            .doOnError { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(e)
            }
            .subscribe({ it ->
                val responseDatails =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(CommentsBean::class.java)
                if (responseDatails.status) {
                    commentsRes.value = responseDatails
                }
            }, { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
            })
        )
    }


    /**
     * Uploads a recorded comment as multipart, with each form field as a text/plain RequestBody
     * and the file as the audio part.
     */
    fun apicallAudioComments() {
        isProgressVisible.value = true
        isContainerClickable.value = false

        val historyApiParams = HashMap<String, RequestBody>()
        MultipartBody.Part.createFormData(
            "audio", "", "".toRequestBody("multipart/form-data".toMediaTypeOrNull()))

        historyApiParams["user_id"] =
            user.value!!.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Builds the file part from the recording path under the audio name.
        val audioFileToUploadBody = getImageRequestBody(audioRecordingFilePath.value, "audio")
        val filePath = File(requireNotNull(audioRecordingFilePath.value))
        // Uses the measured duration when the file exists and getDuration returns a value; for
        // example, a missing file sends the start_time string resource instead.
        if (filePath.exists() && getDuration(filePath) != null) {
            historyApiParams["audio_time"] =
                getDuration(filePath)!!.toRequestBody("text/plain".toMediaTypeOrNull())
        } else
            historyApiParams["audio_time"] =
                (activity.getString(R.string.start_time)).toRequestBody("text/plain".toMediaTypeOrNull())


        historyApiParams["type"] =
            "audio".toRequestBody("text/plain".toMediaTypeOrNull())
        // Audio comments carry empty text, unlike text comments.
        historyApiParams["text"] = "".toRequestBody("text/plain".toMediaTypeOrNull())
        historyApiParams["post_id"] =
            post_id.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Takes its arguments in a different order from the text endpoint: fields, then headers,
        // then the file part.
        subscriptions.add(ApiManager.getInstance().api.post_audio_comment(
            historyApiParams, getHeaders(activity), audioFileToUploadBody)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
            .doOnError { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(e)
            }
            .subscribe({ it ->
                val responseDatails =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(CommonResponseBean::class.java)
                if (responseDatails.status) {
                    apicallForGetComments()
                    showToast(activity, responseDatails.message)
                    comment.value = ""
                    comment.value = comment.value
                } else {
                    activity.showSnackbar(responseDatails.message)
                }
            }, { e ->
                isProgressVisible.value = false
                isContainerClickable.value = true
            })
        )
    }


    /**
     * Runs without the progress indicator or container lock.
     */
    fun apiCallDeleteComment(id: String) {

        val historyApiParams = HashMap<String, Any>()
        // Throws NullPointerException when no user is set. Errors are shown, and the list is
        // reloaded after a successful call.
        historyApiParams["user_id"] = user?.value?.id!!
        historyApiParams["comment_id"] = id
        subscriptions.add(ApiManager.getInstance().api.deleteComment(getHeaders(activity), historyApiParams)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
            }
            .doOnError { e ->
                activity.showError(e)
            }
            .subscribe({
                // Any success reloads the list, whatever the response body says.
                apicallForGetComments()
            }, {
            })
        )
    }

    /**
     * Like delete, errors are shown; the list shows the like already, so commentsRes is not refreshed.
     */
    fun apiCallLikeComment(id: String) {

        val historyApiParams = HashMap<String, Any>()
        historyApiParams["user_id"] = user?.value?.id!!
        historyApiParams["comment_id"] = id
        // Changes neither progress nor clickability, and ignores the response body.
        subscriptions.add(ApiManager.getInstance().api.likeComment(getHeaders(activity), historyApiParams)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
            }
            .doOnError { e ->
                activity.showError(e)
            }
            .subscribe({
            }, {

            })
        )
    }


    /**
     * Returns a CommentsViewModel for any requested class, so the unchecked cast holds only when
     * it is asked for this class.
     */
    class CommentsViewModelFactory(val activity: CommentsActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CommentsViewModel(activity) as T
        }
    }

    /**
     * Clearing unsubscribes pending requests, so their callbacks no longer touch LiveData or the
     * activity.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    companion object {

        /**
         * JvmStatic exposes it as a static method, as data binding needs for the loadImage
         * attribute; a null or failing URL shows bg_circle_user.
         */
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            Glide.with(imageView.context).load(imageUrl).placeholder(R.drawable.bg_circle_user)
                .error(R.drawable.bg_circle_user).into(imageView)
        }
    }

}
