/*
 * Drives the video-post screen by checking the location fields, building a multipart upload and
 * reporting its outcome through LiveData. A click handler turns view ids into one-shot events for
 * the activity. The upload request carries the user id, city, country, the type "video", an
 * optional text, an empty audio part and the video file taken from CreatePostViewModel.videoPath.
 * Upload progress and clickability flags are flipped on at the start and reset when the request
 * completes or fails. The pending request is held in a subscription set that is cleared when the
 * ViewModel is cleared.
 */
package com.torletor.justfriends.ui.activity.post_video

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.bean.CommonResponseBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel
import com.torletor.justfriends.utils.CreatePostType
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.PRRequestBody
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getImageProgressRequestBody
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class PostVideoViewModel(var activity: PostVideoActivity) : ViewModel() {

    /**
     * Set to true when an upload starts and back to false on completion or error;
     * isContainerClickable always moves the opposite way.
     */
    var isProgressVisible = MutableLiveData(false)
    var isContainerClickable = MutableLiveData(true)

    /**
     * Receives the parsed response only when its status is true; an unsuccessful status is shown
     * as a snackbar instead.
     */
    var loginRes = MutableLiveData<CommonResponseBean>(null)

    var compressedFilePath = MutableLiveData("")

    var post_title = MutableLiveData("")

    var post_city = MutableLiveData("")
    var post_country = MutableLiveData("")

    var fileUri = MutableLiveData<Uri>(null)

    var audioRecordingFilePath = MutableLiveData("")

    var createPostType: MutableLiveData<CreatePostType> = MutableLiveData(CreatePostType.TEXT)

    var user = MutableLiveData<Login.Data>(null)

    var imageDataList= MutableLiveData<List<AddImageData>>(ArrayList())

    /**
     * Each click is wrapped in a new LiveDataEvent carrying the clicked view's id.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    fun apicallForCreatePost() {
        // A city needs a country: city "Lyon" with country "" shows a snackbar and sends nothing,
        // while an empty city passes regardless of country. post_city must not be null here.
        if (post_city.value!!.isNotEmpty().and(post_country.value.isNullOrEmpty())) {
            activity.showSnackbar(activity.getString(R.string.enter_country))
            return
        }

        isProgressVisible.value = true;
        isContainerClickable.value = false;

        var hashMap = HashMap<String, RequestBody>()

        // Empty audio part sent alongside the video
        val rb = "".toRequestBody("multipart/form-data".toMediaTypeOrNull());
        // The request always includes an "audio" part, with an empty file name and an empty body.
        val audioFile = MultipartBody.Part.createFormData("audio", "", rb);
        // user must be set before this call, or the !! throws.
        hashMap["user_id"] = user.value!!.id.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull());
        hashMap["city"] = post_city.value!!.toRequestBody("text/plain".toMediaTypeOrNull());
        hashMap["country"] =
            post_country.value!!.toRequestBody("text/plain".toMediaTypeOrNull());
        // The video comes from the path shared on CreatePostViewModel, not from this model's
        // fileUri or compressedFilePath, and is sent as the "video" part.
        val file = PRRequestBody(File(CreatePostViewModel.videoPath.value));
        val videoRequestBody =
            getImageProgressRequestBody(CreatePostViewModel.videoPath.value, "video", file);
        hashMap["type"] = "video".toRequestBody("text/plain".toMediaTypeOrNull());

        // When the title is null or empty, the "text" key is left out of the request entirely.
        if (!post_title.value.isNullOrEmpty())
            hashMap["text"] =
                post_title.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull());

        // Added to subscriptions so that onCleared can cancel an upload that is still running.
        subscriptions.add(
            ApiManager.getInstance().api.create_post(
                hashMap, getHeaders(activity),
                audioFile, videoRequestBody
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    isProgressVisible.value = false;
                    isContainerClickable.value = true;
                }
                .doOnError{
                    // On failure, the flags are reset both here and in the subscriber's error
                    // callback below.
                    isProgressVisible.value = false;
                    isContainerClickable.value = true;
                    activity.showError(it)
                }
                .subscribe({
                    // The API result is read as a Gson LinkedTreeMap and converted into
                    // CommonResponseBean before its status is checked.
                    var response = it as LinkedTreeMap<*, *>
                    val commonResponseBean =
                        parseLinkedTreeMapToBaseModel(response, CommonResponseBean::class.java)
                    if (commonResponseBean.status)
                        loginRes.value = commonResponseBean
                    else
                        activity.showSnackbar(commonResponseBean.message)
                },
                    {
                        isProgressVisible.value = false;
                        isContainerClickable.value = true;
                    })
        )
    }


    override fun onCleared() {
        // Unsubscribes any pending upload, so its callbacks no longer run against the activity
        // after the ViewModel is gone.
        subscriptions.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            // Shows bg_circle_user while the image loads and again if loading fails.
            Glide.with(imageView.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_circle_user)
                .error(R.drawable.bg_circle_user)
                .into(imageView)
        }
    }

    class PostVideoViewModelFactory(val activity: PostVideoActivity) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a PostVideoViewModel for the given activity.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PostVideoViewModel(activity) as T
        }
    }

    var subscriptions: CompositeSubscription = CompositeSubscription()

    class ProgressUpdater(val mUploaded: Long, val mTotal: Long) :
        Runnable {
        override fun run() {
            // The percentage is computed with Long integer division: 512 of 2048 bytes gives 25. A
            // total of 0 throws ArithmeticException.
            val i = (100 * mUploaded / mTotal).toInt()
            Log.d("JustFriend/", "run: ====> $i")
            // Nothing happens if the activity's shared progress bar is null.
            PostVideoActivity.progressBar?.setCurProgress(i)
        }
    }

}
