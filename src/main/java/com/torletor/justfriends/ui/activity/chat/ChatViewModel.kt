/*
 * Builds and sends chat requests to the server through ApiManager's API and passes the parsed
 * replies to the screen. Text, single-file, video and multi-image or audio sends each build a map
 * of text/plain fields and an array of file parts. Each request is added to one
 * CompositeSubscription and observed on the main thread. Errors go to activity.showError, and the
 * parsed MessageModel from file sends is posted to chatUserModel. apicallImagePost reads
 * imageDataList and audioRecordingFilePath, so the screen must fill them before calling it.
 */
package com.torletor.justfriends.ui.activity.chat

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.internal.LinkedTreeMap
import com.shaon2016.propicker.pro_image_picker.model.Picker
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.sendMessageData.MessageModel
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.getDuration
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ChatViewModel(val activity: ChatActivity) : ViewModel() {
    var user = MutableLiveData<Login.Data>(null)
    /**
     * Every request subscription from the methods below is added here, so they can be dropped
     * together.
     */
    var subscriptions = CompositeSubscription()
    /**
     * apicallImagePost reads this only when the type is "audio"; a null value makes requireNotNull
     * throw IllegalArgumentException before any request is built.
     */
    var audioRecordingFilePath = MutableLiveData<String>("")
    /**
     * In apicallImagePost each entry's uri path becomes one file part, and the list's size sets
     * the size of the part array.
     */
    var imageDataList = MutableLiveData<MutableList<AddImageData>>(java.util.ArrayList())
    /**
     * Gets the parsed reply from every file, video and image send, whether its status is true or
     * false.
     */
    var chatUserModel = MutableLiveData<MessageModel>()


    /**
     * The sender and receiver ids go in as a plain map; the empty handlers mean the reply and any
     * error are both dropped.
     */
    fun initiateChat(receiver: String, loggedInUser: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["sender_id"] = loggedInUser
        hashMap["receiver_id"] = receiver
        subscriptions.add(
            ApiManager.getInstance().api.initiateChat(activity.getHeaders(), hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {

                }.doOnError {

                }.subscribe({}, {})
        )
    }

    /**
     * Uploads the picker's file as one part whose form field name is the type string, so a "video"
     * type posts under the field "video".
     */
    fun apiCallVideoPost(receiver: String, loggedInUser: String, type: String, picker: Picker) {
        val file = picker.file
        val fileUri = picker.uri
        val hashMap = HashMap<String, RequestBody>()
        hashMap["sender_id"] = loggedInUser.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["receiver_id"] = receiver.toRequestBody("text/plain".toMediaTypeOrNull())

        // The array holds the single file sent here.
        val fileToUpload = arrayOfNulls<MultipartBody.Part>(1)

        if (type.equals("video")) {
            val thumb = ThumbnailUtils.createVideoThumbnail(
                fileUri.toString(),
                MediaStore.Video.Thumbnails.MINI_KIND
            )
        }

        // The part takes the form name from type and the filename from the picked file.
        fileToUpload[0] = MultipartBody.Part.createFormData(
            type,
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        hashMap["type"] = type.toRequestBody("text/plain".toMediaTypeOrNull())

        Log.e("Mytag", hashMap.toString())
        // The reply is observed on the main thread, where showError and showSnackbar run their UI
        // calls.
        subscriptions.add(ApiManager.getInstance().api.send_message(
            hashMap, activity.getHeaders(), fileToUpload
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {

            }.doOnError {
                activity.showError(it)
            }.subscribe({
                // The reply arrives as an untyped Gson map and is converted into MessageModel
                // before its status is read.
                val model: MessageModel =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(MessageModel::class.java)
                // Both branches post the model; a false status also shows the server's message in
                // a snackbar.
                if (model.status) {
                    chatUserModel.postValue(model)
                } else {
                    chatUserModel.postValue(model)
                    activity.showSnackbar(model.message)
                }

            }, {

            })
        )
    }
    /**
     * Same request as apiCallVideoPost, but the caller passes the File directly instead of a
     * Picker.
     */
    fun apiCallFilePost(receiver: String, loggedInUser: String, type: String, uploadFile: File) {
        val hashMap = HashMap<String, RequestBody>()
        hashMap["sender_id"] = loggedInUser.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["receiver_id"] = receiver.toRequestBody("text/plain".toMediaTypeOrNull())

        // Sized for the single file sent here, like the video path.
        val fileToUpload = arrayOfNulls<MultipartBody.Part>(1)

        fileToUpload[0] = MultipartBody.Part.createFormData(
            type,
            uploadFile.name,
            uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        hashMap["type"] = type.toRequestBody("text/plain".toMediaTypeOrNull())

        Log.e("Mytag", hashMap.toString())
        subscriptions.add(ApiManager.getInstance().api.send_message(
            hashMap, activity.getHeaders(), fileToUpload
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {

            }.doOnError {
                activity.showError(it)
            }.subscribe({
                // Converts the Gson map reply into MessageModel, as in apiCallVideoPost.
                val model: MessageModel =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(MessageModel::class.java)
                if (model.status) {
                    chatUserModel.postValue(model)
                } else {
                    chatUserModel.postValue(model)
                    activity.showSnackbar(model.message)
                }

            }, {

            })
        )
    }
    /**
     * Sends only text fields with type "text" and passes null for the file parts; the reply is
     * ignored, so only errors reach the screen.
     */
    fun apicallforTextMessage(receiver: String ,loggedInUser: String, messageTxt: String) {
        val hashMap = HashMap<String, RequestBody>()
        hashMap["sender_id"] = loggedInUser.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["receiver_id"] = receiver.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["text"] = messageTxt.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["type"] = "text".toRequestBody("text/plain".toMediaTypeOrNull())


        subscriptions.add(ApiManager.getInstance().api.send_message(
            hashMap, activity.getHeaders(), null
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {

            }.doOnError {
                activity.showError(it)
            }.subscribe({

            }, {

            })
        )
    }

    /**
     * Builds one file part per imageDataList entry under the form name given by type, adding
     * audio_time for "audio" and video_thumb for "video".
     */
    fun apicallImagePost(receiver: String, loggedInUser: String, type: String) {

        val hashMap = HashMap<String, RequestBody>()
        hashMap["sender_id"] = loggedInUser.toRequestBody("text/plain".toMediaTypeOrNull())
        hashMap["receiver_id"] = receiver.toRequestBody("text/plain".toMediaTypeOrNull())

        // The !! throws NullPointerException if the list value is null; an empty list gives a
        // zero-length part array.
        val fileToUpload = arrayOfNulls<MultipartBody.Part>(imageDataList.value!!.size)
        if (type.equals("audio")) {
            val filePath = requireNotNull(audioRecordingFilePath.value)

            val uploadFile = File(filePath)


            // Uses the measured duration only when the file exists and getDuration returns a
            // value; otherwise the R.string.start_time text is sent as audio_time.
            if (uploadFile.exists() && getDuration(uploadFile)!=null) {

            val audioLength = getDuration(uploadFile)!!

            hashMap["audio_time"] = audioLength.toRequestBody("text/plain".toMediaTypeOrNull())
            } else {
                val audioLength = activity.getString(R.string.start_time)
                hashMap["audio_time"] = audioLength.toRequestBody("text/plain".toMediaTypeOrNull())

            }


        }
        // The thumbnail is taken from the first entry's uri path at MINI_KIND size.
        if (type.equals("video")) {
            val fileUri = imageDataList.value!!
            val thumb = ThumbnailUtils.createVideoThumbnail(
                fileUri[0].uri?.path,
                MediaStore.Video.Thumbnails.MINI_KIND
            );
            // Thumbnail is written to a temp file in the cache dir and sent along with the video
            val directory = activity.cacheDir
            // Each video send gets its own cache file.
            val tempFile = File.createTempFile("Temp", null, directory)
            tempFile.createNewFile()
            val bos =  ByteArrayOutputStream()
            // createVideoThumbnail returns null when it cannot decode a frame, and the !! then
            // throws NullPointerException before any request is sent.
            thumb!!.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata = bos.toByteArray()



            // The PNG bytes are written to the temp file so it can be sent as a request body.
            val fos =  FileOutputStream(tempFile)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()

            // The thumbnail goes into the same field map as the text fields, under the key
            // video_thumb.
            hashMap["video_thumb"] = tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        }

        // This check guards only the loop; the type field below is set whatever the list holds.
        if(imageDataList.value!=null && imageDataList.value!!.isNotEmpty())
            for (i in 0 until imageDataList.value!!.size) {

                val uri: Uri? = imageDataList.value!![i].uri
                // The uri's path is used directly as a file-system path for the upload.
                val uploadFile = File(uri?.path)

                // Part i matches list entry i, so the array is filled in the list's order.
                fileToUpload[i] = MultipartBody.Part.createFormData(
                    type,
                    uploadFile.name,
                    uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            }


            hashMap["type"] = type.toRequestBody("text/plain".toMediaTypeOrNull())


        // The same headers and reply handling as the single-file sends.
        subscriptions.add(ApiManager.getInstance().api.send_message(
            hashMap, activity.getHeaders(), fileToUpload
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {

            }.doOnError {
                activity.showError(it)
            }.subscribe({
                // Converts the Gson map reply into MessageModel before its status decides whether
                // a snackbar is also shown.
                val model: MessageModel =
                    (it as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(MessageModel::class.java)
                if (model.status) {
                    chatUserModel.postValue(model)
                } else {
                    chatUserModel.postValue(model)
                    activity.showSnackbar(model.message)
                }

            }, {

            })
        )
    }

}
