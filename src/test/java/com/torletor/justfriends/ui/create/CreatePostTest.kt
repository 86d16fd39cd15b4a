package com.torletor.justfriends.ui.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.gson.JsonParser
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.AudioPlayerActivity
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.post_video.PostVideoActivity
import com.torletor.justfriends.ui.activity.video_record.VideoRecoderA
import com.torletor.justfriends.ui.fragments.settings.SettingActivity
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.progress.CustomProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreatePostTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<CreatePostActivity>>()

    private fun openCreatePost(user: Login.Data = newUser(), intent: Intent? = null): CreatePostActivity {
        logIn(user)
        return Robolectric.buildActivity(CreatePostActivity::class.java, intent).also { screens += it }.setup().get()
    }

    /** Closes the screens as leaving them would, which takes their observers off the shared flags. */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The author's own posts, as their profile asks the server for them, newest first. */
    private fun postsOf(user: Login.Data, type: String = "mypost") =
        JsonParser.parseString(call("get-posts", user.id, "type" to type, "user_id" to user.id.toString()))
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }

    /** Clicks the camera or gallery button and answers the system intent the ImagePicker opens. */
    private fun attachImage(create: CreatePostActivity, button: Int, answer: Intent) {
        create.click(button)
        val pickerIntent = shadowOf(create).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        shadowOf(create).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun galleryImage(): Intent {
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${System.nanoTime()}")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        return Intent().setData(uri)
    }

    @Test
    fun aTextPostFromTheProfileHeaderShowsInTheAuthorsFeedAndProfile() {
        val user = newUser()
        logIn(user)
        SharedPreferenceUtility().setData(app, SP_SELECTED_TAB, 4)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findViewById<View?>(R.id.iv_back) != null }
        home.click(R.id.iv_back)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreatePostActivity::class.java.name, intent.component?.className)

        val create = openCreatePost(user, intent)
        create.type(R.id.tiedt_post_title, "Sunday ")
        create.type(R.id.tiedt_post_desc, "picnic by the lake")
        create.type(R.id.tiedt_post_city, "Lyon")
        create.type(R.id.tiedt_post_country, "France")
        create.click(R.id.tv_publish_post)
        waitUntil { create.isFinishing }

        for (type in listOf("mypost", "friend")) {
            val post = postsOf(user, type).first()
            assertEquals("text", post["type"].asString)
            assertEquals("Sunday picnic by the lake", post["text"].asString)
            assertEquals("Lyon", post["city"].asString)
            assertEquals("France", post["country"].asString)
        }
    }

    /** Make friends, Discover and Notification tabs, and Settings. */
    @Test
    fun theAddIconOfEveryOtherHeaderOpensCreatePost() {
        logIn(newUser())
        val headers = listOf(1, 2, 3).map { tab ->
            SharedPreferenceUtility().setData(app, SP_SELECTED_TAB, tab)
            Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        } + Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        for (screen in headers) {
            waitUntil { screen.findViewById<View?>(R.id.iv_back) != null }
            screen.click(R.id.iv_back)
            assertEquals(screen.toString(), CreatePostActivity::class.java.name, startedBy(screen))
        }
    }

    @Test
    fun anImagePostCarriesTheCameraShotAndTheGalleryPick() {
        val user = newUser()
        val create = openCreatePost(user)
        val shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        attachImage(create, R.id.cl_camera, Intent().putExtra("data", shot))
        attachImage(create, R.id.cl_gallery, galleryImage())
        assertEquals(2, create.vmCreatePost.imageDataList.value!!.size)

        create.click(R.id.tv_publish_post)
        waitUntil { create.isFinishing }

        val post = postsOf(user).first()
        assertEquals("image", post["type"].asString)
        assertEquals(2, post.getAsJsonArray("image").size())
    }

    @Test
    fun atMostSixImagesCanBeAttached() {
        val create = openCreatePost()
        repeat(6) { attachImage(create, R.id.cl_gallery, galleryImage()) }
        shadowOf(create).clearNextStartedActivities()

        create.click(R.id.cl_gallery)
        create.click(R.id.cl_camera)

        assertEquals(6, create.vmCreatePost.imageDataList.value!!.size)
        assertNull(shadowOf(create).nextStartedActivity)
        assertEquals(create.getString(R.string.six_image_attached), snackbarOf(create))
    }

    @Test
    fun anAudioPostSendsTheRecordingAndItsDuration() {
        val user = newUser()
        val create = openCreatePost(user)
        shadowOf(app).grantPermissions(
            Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        create.click(R.id.cl_record_audio)
        val recorderIntent = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(AudioRecorderActivity::class.java.name, recorderIntent.component?.className)

        val recorder = Robolectric.buildActivity(AudioRecorderActivity::class.java, recorderIntent).setup().get()
        recorder.click(R.id.btn_record)
        // The microphone has no device here: the recording's bytes and length stand in for it.
        val path = recorderIntent.getStringExtra("filePath")!!
        File(path).writeBytes(ByteArray(512))
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3400")
        recorder.click(R.id.btn_record)
        shadowOf(create).receiveResult(recorderIntent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)

        // The attachment row's play button opens the player on the recording.
        val rows = create.findViewById<RecyclerView>(R.id.rv_post)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3400, 0))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_play).performClick()
        val playerIntent = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(path, playerIntent.getStringExtra("filePath"))
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, playerIntent).setup().get()
        player.click(R.id.btn_play)
        assertEquals(player.getString(R.string.pause), player.findViewById<TextView>(R.id.btn_play).text.toString())

        create.click(R.id.tv_publish_post)
        waitUntil { create.isFinishing }

        val post = postsOf(user).first()
        assertEquals("audio", post["type"].asString)
        assertEquals("00:03", post["audio_time"].asString)
        assertTrue(post["audio"].asString.isNotEmpty())
    }

    @Test
    fun aRecordedVideoIsPostedWithItsProgressAndTheAppReturnsHome() {
        val user = newUser()
        val create = openCreatePost(user)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        create.click(R.id.cl_record_video)
        val recorderIntent = shadowOf(create).nextStartedActivity
        assertEquals(VideoRecoderA::class.java.name, recorderIntent.component?.className)

        val recorder = Robolectric.buildActivity(VideoRecoderA::class.java, recorderIntent).setup().get()
        recorder.click(R.id.btn_record)
        recorder.click(R.id.btn_record)
        val postIntent = shadowOf(recorder).nextStartedActivity
        assertEquals(PostVideoActivity::class.java.name, postIntent.component?.className)

        val postVideo = Robolectric.buildActivity(PostVideoActivity::class.java, postIntent).setup().get()
        postVideo.type(R.id.tiedt_post_title, "My first clip")
        postVideo.click(R.id.tv_publish_post)
        waitUntil { shadowOf(postVideo).peekNextStartedActivity() != null }

        assertEquals(HomeActivity::class.java.name, startedBy(postVideo))
        assertEquals(100, postVideo.findViewById<CustomProgressBar>(R.id.progress_bar).curProgress)
        val post = postsOf(user).first()
        assertEquals("video", post["type"].asString)
        assertEquals("My first clip", post["text"].asString)
        assertTrue(post["video"].asString.isNotEmpty())
    }

    @Test
    fun aVideoPickedFromTheGalleryOpensThePostScreen() {
        val create = openCreatePost()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        create.click(R.id.cl_record_video)
        val recorder = Robolectric.buildActivity(VideoRecoderA::class.java, shadowOf(create).nextStartedActivity)
            .setup().get()
        recorder.click(R.id.btn_gallery)
        val uri = Uri.parse("content://com.android.providers.media.documents/document/video%3A7")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(300)))
        shadowOf(recorder).receiveResult(shadowOf(recorder).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(recorder).clearNextStartedActivities()

        waitUntil { shadowOf(recorder).peekNextStartedActivity() != null }
        assertEquals(PostVideoActivity::class.java.name, startedBy(recorder))
        val path = CreatePostViewModel.videoPath.value!!
        assertEquals(300L, File(path).length())
    }

    @Test
    fun aTurnedVideoPostScreenStillAsksForTheCountry() {
        logIn(newUser())
        val postVideo = Robolectric.buildActivity(PostVideoActivity::class.java).setup().recreate().get()
        postVideo.type(R.id.tiedt_post_city, "Lyon")
        postVideo.click(R.id.tv_publish_post)
        assertEquals(postVideo.getString(R.string.enter_country), snackbarOf(postVideo))
    }

    @Test
    fun anEmptyPostOrACityWithoutCountryIsRefusedBeforeAnyRequest() {
        val user = newUser()
        val create = openCreatePost(user)
        create.click(R.id.tv_publish_post)
        assertEquals(create.getString(R.string.no_valid_data_for_upload), snackbarOf(create))

        create.type(R.id.tiedt_post_title, "Hello there")
        create.type(R.id.tiedt_post_city, "Lyon")
        create.click(R.id.tv_publish_post)
        assertEquals(create.getString(R.string.enter_country), snackbarOf(create))

        assertFalse(create.isFinishing)
        assertTrue(call("get-posts", user.id, "type" to "mypost", "user_id" to user.id.toString()).contains("No posts yet"))
    }

    @Test
    fun aBlankTextIsRefusedByTheServerAndTheFormStaysOpen() {
        val create = openCreatePost()
        create.type(R.id.tiedt_post_title, "   ")
        create.click(R.id.tv_publish_post)
        waitUntil { create.vmCreatePost.isProgressVisible.value == false }
        assertEquals("Nothing to post", snackbarOf(create))
        assertFalse(create.isFinishing)
        assertTrue(create.findViewById<View>(R.id.tv_publish_post).isEnabled)
    }

    @Test
    fun aRefusedMicrophoneOpensNoRecorder() {
        val create = openCreatePost()
        create.click(R.id.cl_record_audio)
        val request = shadowOf(create).lastRequestedPermission
        shadowOf(create).nextStartedActivity // the system's permission dialog
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(create.getString(R.string.record_permission), snackbarOf(create))
        assertNull(shadowOf(create).nextStartedActivity)
    }

    @Test
    fun theVideoRecorderOpensOnceTheAskedPermissionsAreGranted() {
        val create = openCreatePost()
        create.click(R.id.cl_record_video)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(create.getString(R.string.we_need_storage_camera_recording_permission_for_make_new_video),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(create).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(VideoRecoderA::class.java.name, startedBy(create))
    }
}
