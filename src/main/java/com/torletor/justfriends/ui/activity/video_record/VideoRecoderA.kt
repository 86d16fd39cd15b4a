package com.torletor.justfriends.ui.activity.video_record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.shaon2016.propicker.pro_image_picker.ProPicker
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel
import com.torletor.justfriends.ui.activity.post_video.PostVideoActivity
import com.torletor.justfriends.utils.Functions
import com.wonderkiln.camerakit.CameraView
import java.io.File

/**
 * Records a video with the camera, or picks one from the gallery, and hands it to
 * PostVideoActivity.
 */
class VideoRecoderA : AppCompatActivity() {

    private lateinit var cameraView: CameraView
    private lateinit var btnRecord: Button
    private var isRecording = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_recorder)
        cameraView = findViewById(R.id.camera)
        btnRecord = findViewById(R.id.btn_record)

        btnRecord.setOnClickListener {
            if (isRecording) cameraView.stopVideo() else startRecording()
        }
        findViewById<Button>(R.id.btn_gallery).setOnClickListener {
            pickVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        cameraView.start()
    }

    override fun onPause() {
        cameraView.stop()
        super.onPause()
    }

    private fun startRecording() {
        // CreatePostActivity creates this folder before it opens the recorder.
        val file = File(
            Functions.getAppFolder(this) + "HidedJustFriends/" + System.currentTimeMillis() + ".mp4"
        )
        isRecording = true
        btnRecord.setText(R.string.stop)
        // The callback comes once stopVideo ends the recording.
        cameraView.captureVideo(file) { video ->
            isRecording = false
            btnRecord.setText(R.string.record)
            openPostVideo(video.videoFile.absolutePath)
        }
    }

    private fun pickVideo() {
        ProPicker.with(this)
            .galleryOnly()
            .onlyVideo()
            .singleSelection()
            .start { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    openPostVideo(ProPicker.getPickerData(data)!!.file.absolutePath)
                }
            }
    }

    /**
     * PostVideoActivity takes no extras: it reads the video from CreatePostViewModel's shared
     * path, and clears that state again when it closes.
     */
    private fun openPostVideo(path: String) {
        CreatePostViewModel.videoPath.value = path
        CreatePostViewModel.isVideoSelected.value = true
        startActivity(Intent(this, PostVideoActivity::class.java))
    }
}
