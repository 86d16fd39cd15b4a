/*
 * Backs the create-post screen: it holds the form fields as LiveData, checks them on submit and
 * builds a multipart upload for the chosen post type. apicallForCreatePost is the entry point. It
 * checks the text and location, turns on the progress flags, then sends IMAGE and TEXT posts to
 * apicallImagePost and AUDIO posts to apicallAudioVideoPost. Both senders fill a map of text parts
 * from user, post_city, post_country and post_text_data, add file parts, and register the request
 * in the shared CompositeSubscription, which onCleared empties. A response with a true status is
 * stored in loginRes; otherwise the activity shows the server message.
 */
package com.torletor.justfriends.ui.activity.create_post

import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.bean.CommonResponseBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.CreatePostType
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getCompressedFile
import com.torletor.justfriends.utils.getDuration
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getImageRequestBody
import com.torletor.justfriends.utils.isValidMin
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import java.io.File
import java.util.HashMap

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Keeps a direct reference to the activity, which supplies strings, snackbars, error display and
 * request headers.
 */
class CreatePostViewModel(
        var activity: CreatePostActivity
) : ViewModel() {

    /**
     * Set to true when a request starts and back to false in every completion and error path of
     * both senders.
     */
    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Moves opposite to isProgressVisible, so the form is blocked while a request is in flight.
     */
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Receives the parsed response only when its status is true, so observers can treat any new
     * value as success.
     */
    var loginRes: MutableLiveData<CommonResponseBean> = MutableLiveData(null)
    /**
     * Joined after post_title into post_text_data with no separator, so a title "Hi" and a
     * description "there" give "Hithere".
     */
    var post_desc: MutableLiveData<String> = MutableLiveData("")
    var post_title: MutableLiveData<String> = MutableLiveData("")
    /**
     * Both senders read this with !!, so it must stay non-null. A non-empty city with an empty
     * country blocks submission.
     */
    var post_city: MutableLiveData<String> = MutableLiveData("")
    var post_country: MutableLiveData<String> = MutableLiveData("")
    var post_text_data: MutableLiveData<String> = MutableLiveData("")
    var fileUri: MutableLiveData<Uri> = MutableLiveData(null)
    /**
     * Holds the path of the recorded audio or of the chosen video. apicallAudioVideoPost sends it
     * under "audio" or "video" depending on createPostType.
     */
    var audioRecordingFilePath: MutableLiveData<String> = MutableLiveData("")
    /**
     * Decides which sender apicallForCreatePost calls. It starts as TEXT.
     */
    var createPostType: MutableLiveData<CreatePostType> = MutableLiveData(CreatePostType.TEXT)
    /**
     * Must be set before either sender runs, because its id is read with !!.
     */
    var user: MutableLiveData<Login.Data> = MutableLiveData(null)
    /**
     * Each entry's type string is compared case-insensitively with CreatePostType names to decide
     * whether it is sent as an image or marks the audio recording. The list size also sets the
     * length of the image part array.
     */
    var imageDataList: MutableLiveData<MutableList<AddImageData>> = MutableLiveData(mutableListOf())
    /**
     * Wrapped in LiveDataEvent so each click reaches the observer as a one-off event carrying the
     * clicked view's id.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    /**
     * Collects every request in flight so onCleared can drop them all at once.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {
        // Exposed to data binding as loadImage. The bg_circle_user drawable is shown while loading
        // and when loading fails, and results are cached on disk.
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(
                imageView: ImageView,
                imageUrl: String?
        ) {
            Glide.with(imageView.context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_circle_user)
                    .error(R.drawable.bg_circle_user)
                    .into(imageView)
        }

        // These companion fields exist once per process, so their values outlast any single view
        // model and are shared by all instances.
        @JvmField
        var isVideoSelected: MutableLiveData<Boolean> = MutableLiveData(false)
        @JvmField
        var videoPath: MutableLiveData<String> = MutableLiveData("")
        @JvmField
        var draftFile: MutableLiveData<String> = MutableLiveData("")
    }

    /**
     * Read-only view of the click events, for the activity to observe.
     */
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    /**
     * Used as a data-binding click handler. The observer tells buttons apart by view id.
     */
    fun userClicksOnButton(view: View) {
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    /**
     * Submit handler. The view argument is never read.
     */
    fun apicallForCreatePost(view: View) {
        // Rebuilt on every submit so the senders see the current title and description.
        post_text_data.value = "${post_title.value}${post_desc.value}"
        // The minimum-length check runs only when there are no attachments and the combined text
        // is empty. Any attachment or any text skips this block.
        if (imageDataList.value.isNullOrEmpty() && post_text_data.value.isNullOrEmpty()) {
            if (!post_text_data.value!!.trim().isValidMin(2)) {
                val string = activity.getString(R.string.no_valid_data_for_upload)
                activity.showSnackbar(string)
                return
            }
        }

        // A city without a country is rejected, but a country without a city passes.
        if (post_city.value!!.isNotEmpty() && post_country.value.isNullOrEmpty()) {
            val string = activity.getString(R.string.enter_country)
            activity.showSnackbar(string)
            return
        }

        // Shows progress and blocks clicks before dispatch. The chosen sender's callbacks undo
        // this.
        isProgressVisible.value = true
        isContainerClickable.value = false

        // IMAGE and TEXT share one sender, which sends type text or image depending on whether
        // imageDataList is empty.
        when (createPostType.value) {
            CreatePostType.IMAGE, CreatePostType.TEXT -> apicallImagePost()

            CreatePostType.AUDIO -> apicallAudioVideoPost()

            else -> {}
        }
    }

    /**
     * Sends a post built around a single audio or video file. Both media parts start as empty
     * placeholders named audio and video, and only the one matching createPostType is replaced, so
     * the request always carries both fields.
     */
    fun apicallAudioVideoPost() {
        val partMap: HashMap<String, RequestBody> = HashMap()
        val emptyRequestBody = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        var imageRequestBodyAffidavit =
                MultipartBody.Part.createFormData("audio", "", emptyRequestBody)
        var imageRequestBodyAffidavit2 =
                MultipartBody.Part.createFormData("video", "", emptyRequestBody)

        // Each field is sent as text/plain, and the !! calls mean user, city and country must
        // already be set.
        partMap["user_id"] =
                user.value!!.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        partMap["city"] =
                post_city.value!!.toRequestBody("text/plain".toMediaTypeOrNull())
        partMap["country"] =
                post_country.value!!.toRequestBody("text/plain".toMediaTypeOrNull())

        // Any type other than AUDIO takes the video branch and sends the same path under the video
        // field.
        if (createPostType.value == CreatePostType.AUDIO) {
            imageRequestBodyAffidavit =
                    getImageRequestBody(audioRecordingFilePath.value, "audio")
            // If the file exists and a duration can be read, that duration is sent as audio_time.
            // Otherwise the start_time string resource is sent in its place.
            if (File(requireNotNull(audioRecordingFilePath.value)).let { it.exists()&&it.getDuration()!=null }){
                partMap["audio_time"] =
                        File(audioRecordingFilePath.value!!).getDuration()!!
                                .toRequestBody("text/plain".toMediaTypeOrNull())
            }else{
                val string = activity.getString(R.string.start_time)
                partMap["audio_time"] =
                    string.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            partMap["type"] =
                    "audio".toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            imageRequestBodyAffidavit2 =
                    getImageRequestBody(audioRecordingFilePath.value, "video")
            partMap["type"] =
                    "video".toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The text part is left out entirely when empty rather than sent blank.
        if (post_text_data.value.isNullOrEmpty().not())
            partMap["text"] =
                    post_text_data.value.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // For a type other than AUDIO the loop below never runs, so every slot stays null.
        val imageRequestBodyAffidavitPart =
                arrayOfNulls<MultipartBody.Part>(imageDataList.value!!.size)

        if (createPostType.value == CreatePostType.AUDIO) {
            if (imageDataList.value.isNullOrEmpty().not()) {
                for (i in imageDataList.value!!.indices) {
                    // Only entries whose type matches IMAGE, ignoring case, are attached. Each
                    // uses the repeated field name image[] and keeps its list index as its slot.
                    if (imageDataList.value!![i].type.equals(
                                    CreatePostType.IMAGE.toString(),
                                    true
                            )
                    ) {
                        // Throws if the entry's uri or its path is null.
                        var file = File(imageDataList.value!![i].uri?.path!!)
                        //resize bitmap
                        viewModelScope.launch {
                            file = getCompressedFile(activity, file, 80)
                        }

                        val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        imageRequestBodyAffidavitPart[i] =
                                MultipartBody.Part.createFormData("image[]", file.name, mFile)
                    }
                }
            }
        }

        // observeOn moves the callbacks to the main thread, where the LiveData setters and
        // activity calls run. Adding the request to subscriptions lets onCleared unsubscribe it.
        subscriptions.add(
                ApiManager.getInstance().api.create_post(
                        partMap,
                        activity.getHeaders(),
                        imageRequestBodyAffidavit,
                        imageRequestBodyAffidavit2,
                        imageRequestBodyAffidavitPart
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                            activity.showError(it)
                        }
                        .doOnCompleted {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        }
                        .subscribe({
                            // The cast expects the API to return the body as a Gson LinkedTreeMap,
                            // which is then mapped onto CommonResponseBean.
                            val res = (it as LinkedTreeMap<*, *>)
                                    .parseLinkedTreeMapToBaseModel(CommonResponseBean::class.java)
                            // A false status leaves loginRes unchanged and only shows the server
                            // message.
                            if (res.status)
                                loginRes.value = res
                            else activity.showSnackbar(res.message)
                        }, {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        })
        )
    }

    /**
     * Sends text-only or image posts. An AUDIO entry in imageDataList is not uploaded as an image;
     * instead, when audioRecordingFilePath is non-empty, it causes the recording to be attached
     * under audio together with audio_time.
     */
    fun apicallImagePost() {

        val partMap: HashMap<String, RequestBody> = HashMap()

        partMap["user_id"] =
                user.value!!.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        partMap["city"] =
                post_city.value!!.toRequestBody("text/plain".toMediaTypeOrNull())
        partMap["country"] =
                post_country.value!!.toRequestBody("text/plain".toMediaTypeOrNull())

        // The array has one slot per list entry. Slots for entries whose type is AUDIO stay null;
        // every other slot is filled here.
        val imageRequestBodyAffidavitPart =
                arrayOfNulls<MultipartBody.Part>(imageDataList.value!!.size)
        // Unlike the audio sender, this loop attaches every entry that is not AUDIO, not only
        // IMAGE entries.
        if (imageDataList.value.isNullOrEmpty().not()) {
            for (i in imageDataList.value!!.indices) {
                if (imageDataList.value!![i].type.equals(CreatePostType.AUDIO.toString(), true)) continue
                var file = File(imageDataList.value!![i].uri?.path!!)
                //resize bitmap
                viewModelScope.launch {
                    file = getCompressedFile(activity, file, 80)
                }
                val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                imageRequestBodyAffidavitPart[i] =
                        MultipartBody.Part.createFormData("image[]", file.name, mFile)
            }
        }

        if (imageDataList.value.isNullOrEmpty())
            partMap["type"] = "text".toRequestBody("text/plain".toMediaTypeOrNull())
        else
            partMap["type"] = "image".toRequestBody("text/plain".toMediaTypeOrNull())

        if (post_text_data.value.isNullOrEmpty().not())
            partMap["text"] =
                    post_text_data.value.toString().toRequestBody("text/plain".toMediaTypeOrNull())


        // Placeholder audio part with an empty filename and body. It is sent when no AUDIO entry
        // qualifies.
        var imageRequestBodyAffidavit =
                MultipartBody.Part.createFormData(
                        "audio",
                        "",
                        "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                )

        // If several entries are AUDIO, each pass rebuilds the same part from the same path, so
        // the result is the same as for a single entry.
        if (imageDataList.value.isNullOrEmpty().not())
            for (i in imageDataList.value!!.indices) {
                if (audioRecordingFilePath.value.isNullOrEmpty().not() && imageDataList.value!![i].type.equals(
                                CreatePostType.AUDIO.toString(),
                                true
                        )
                ) {
                    imageRequestBodyAffidavit =
                            getImageRequestBody(audioRecordingFilePath.value, "audio")

                    // Same fallback as the audio sender: a readable duration is sent when the file
                    // exists, and otherwise the start_time string is sent.
                    if (File(requireNotNull(audioRecordingFilePath.value)).let { it.exists()&&it.getDuration()!=null }){
                        partMap["audio_time"] =
                            File(audioRecordingFilePath.value!!).getDuration()!!
                                    .toRequestBody("text/plain".toMediaTypeOrNull())
                    }else{
                        val string = activity.getString(R.string.start_time)
                        partMap["audio_time"] =
                            string.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                }

            }

        // The argument order differs from create_post: the image array comes before the headers,
        // and the audio part comes last.
        subscriptions.add(
                ApiManager.getInstance().api.create_image_post(
                        partMap,
                        imageRequestBodyAffidavitPart,
                        activity.getHeaders(),
                        imageRequestBodyAffidavit
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                            activity.showError(it)
                        }
                        .doOnCompleted {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        }
                        .subscribe({
                            val res = (it as LinkedTreeMap<*, *>)
                                    .parseLinkedTreeMapToBaseModel(CommonResponseBean::class.java)
                            if (res.status)
                                loginRes.value = res
                            else activity.showSnackbar(res.message)
                        }, {
                            isProgressVisible.value = false
                            isContainerClickable.value = true
                        })
        )
    }

    /**
     * Needed because the view model takes the activity in its constructor, which the default
     * provider cannot supply.
     */
    class CreatePostViewModelFactory(
            val activity: CreatePostActivity

    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(
                modelClass: Class<T>
        ): T {

            // Returns a CreatePostViewModel whatever modelClass is asked for. The unchecked cast
            // is why the warning is suppressed.
            return CreatePostViewModel(activity) as T
        }
    }

    /**
     * Clearing unsubscribes all pending requests so their callbacks no longer run after the view
     * model is discarded.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
}
