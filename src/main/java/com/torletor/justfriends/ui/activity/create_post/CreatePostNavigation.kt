/*
 * Extension functions that start the audio player, the audio recorder, the image picker, the
 * camera and the video flow from CreatePostActivity and CommentsActivity. Each recorder function
 * first asks for wake-lock, audio-recording and storage permissions. If none is denied, it builds
 * a timestamped .wav path in the app's external files directory and stores it in the screen's view
 * model. It then passes that path to the recorder through startForAudioRecordingResult.
 * openAudioPlayer reads the same stored path, so a recording should have been set up before it
 * runs.
 */
package com.torletor.justfriends.ui.activity.create_post

import android.Manifest
import android.content.Intent
import androidx.core.content.ContextCompat
import com.example.library.app_permissions.PermissionManagerUtility
import com.github.dhaval2404.imagepicker.ImagePicker
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.AudioChannel
import com.torletor.justfriends.audio.AudioPlayerActivity
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.audio.model.AudioSampleRate
import com.torletor.justfriends.audio.model.AudioSource
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import com.torletor.justfriends.utils.PermissionUtils

fun CreatePostActivity.openAudioPlayer() {
        // The player goes out through the same result launcher as the recorder, so one result
        // handler serves both.
        startForAudioRecordingResult.launch(Intent(this, AudioPlayerActivity::class.java).apply {
            // Provide extra configuration to player
            putExtra("is_stream", false)
            // Reuses the path that openAudioRecorder stored in the view model, so the player opens
            // the file the recorder was told to write.
            putExtra("filePath", vmCreatePost.audioRecordingFilePath.value)
            putExtra("color", ContextCompat.getColor(this@openAudioPlayer, R.color.wyn_purple))
            putExtra("source", AudioSource.MIC)
            putExtra("channel", AudioChannel.STEREO)
            putExtra("sampleRate", AudioSampleRate.HZ_48000)
            // Additional extra to auto-start and keep the display on
            putExtra("autoStart", false)
            putExtra("keepDisplayOn", true)
        })
    }
fun CreatePostActivity.openAudioRecorder() {
        // Request code 103 is the same one the CommentsActivity version uses.
        PermissionManagerUtility().requestPermission(this, false,
            103, object : PermissionManagerUtility.PermissionListener {
                override fun onAppPermissions(
                    grantPermissions: ArrayList<String>,
                    deniedPermissions: ArrayList<String>

                ) {

                    // Any denial among the three requested permissions takes the snackbar branch.
                    // Recording starts only when the denied list is empty.
                    if (deniedPermissions.size <= 0) {

                        //Output audio file path
                        vmCreatePost.audioRecordingFilePath.value =  "${getExternalFilesDir(null)?.absolutePath}/${System.currentTimeMillis()}-recorded_audio.wav"
                        // The path is written to the view model before launch so later code, such
                        // as openAudioPlayer, can read it back. The millisecond timestamp gives
                        // each recording its own name, for example 12345-recorded_audio.wav.
                        startForAudioRecordingResult.launch(Intent(this@openAudioRecorder, AudioRecorderActivity::class.java).apply {
                            // Provide some config, in this case, the file path to save to
                            putExtra("filePath", vmCreatePost.audioRecordingFilePath.value)
                            putExtra("color", ContextCompat.getColor(this@openAudioRecorder, R.color.wyn_purple))
                            putExtra("source", AudioSource.MIC)
                            putExtra("channel", AudioChannel.STEREO)
                            putExtra("sampleRate", AudioSampleRate.HZ_48000)
                            // Additional extra to auto-start and keep the display on
                            putExtra("autoStart", false)
                            putExtra("keepDisplayOn", true)
                            // "screen" is the only extra set differently here (false) than in the
                            // CommentsActivity version (true).
                            putExtra("screen", false)

                        })
                    } else {
                        showSnackbar(getString(R.string.record_permission))
                    }
                }
            },
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

/**
 * Same permission and launch flow as the CreatePostActivity version, but the path is kept in
 * vmComments.
 */
fun CommentsActivity.openAudioRecorder() {
    PermissionManagerUtility().requestPermission(
        this,
        false,
        103,
        object : PermissionManagerUtility.PermissionListener {
            override fun onAppPermissions(
                grantPermissions: ArrayList<String>,
                deniedPermissions: ArrayList<String>

            ) {

                if (deniedPermissions.size <= 0) {

                    //Output audio file path
                    vmComments.audioRecordingFilePath.value =  "${getExternalFilesDir(null)?.absolutePath}/${System.currentTimeMillis()}-recorded_audio.wav"
                    startForAudioRecordingResult.launch(Intent(this@openAudioRecorder, AudioRecorderActivity::class.java).apply {
                        // Provide some config, in this case, the file path to save to
                        putExtra("filePath", vmComments.audioRecordingFilePath.value)
                        putExtra("color", ContextCompat.getColor(this@openAudioRecorder, R.color.wyn_purple))
                        putExtra("source", AudioSource.MIC)
                        putExtra("channel", AudioChannel.STEREO)
                        putExtra("sampleRate", AudioSampleRate.HZ_48000)
                        // Additional extra to auto-start and keep the display on
                        putExtra("autoStart", false)
                        putExtra("keepDisplayOn", true)
                        // The CreatePostActivity version sets this extra to false.
                        putExtra("screen", true)

                    })
                } else {
                    showSnackbar(getString(R.string.record_permission))
                }
            }
        },
        Manifest.permission.WAKE_LOCK,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

fun CreatePostActivity.openImagePicker() {
    val createPostData = vmCreatePost.imageDataList.value
    // Allows picking while fewer than six images are attached. With 5 images the picker opens, and
    // with 6 the snackbar shows. The !! throws if the list value is null.
    if (createPostData?.size!! < 6) {
        // The picker shows only gallery images of the four listed MIME types, crops the chosen
        // one, and returns it through startForProfileImageResult.
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(
                mimeTypes = arrayOf(
                    "image/gif",
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .crop() //Crop image
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    } else {
        showSnackbar(getString(R.string.six_image_attached))
    }
}
fun CreatePostActivity.openCamera() {
    val createPostData = vmCreatePost.imageDataList.value
    if (createPostData?.size!! < 6) {
        // Same six-image limit and result launcher as openImagePicker, but the source is the
        // camera only. The MIME list here leaves out GIF.
        ImagePicker.with(this)
            .cameraOnly()
            .galleryMimeTypes(
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .crop() //Crop image
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    } else {
        showSnackbar(getString(R.string.six_image_attached))
    }
}

    fun CreatePostActivity.openVideoPicker() {
        // A new PermissionUtils is created on each call and stored in takePermissionUtils, with
        // mPermissionResult as its callback.
        takePermissionUtils = PermissionUtils(this, mPermissionResult)
        // When storage, camera and recording permission are already granted, it goes straight to
        // uploadNewVideo. Otherwise it shows the permission dialog, and what follows a grant is
        // left to mPermissionResult.
        if (takePermissionUtils?.isStorageCameraRecordingPermissionGranted() == true) {
            uploadNewVideo()
        } else {
            takePermissionUtils?.showStorageCameraRecordingPermissionDailog(
                getString(R.string.we_need_storage_camera_recording_permission_for_make_new_video)
            )
        }
    }
