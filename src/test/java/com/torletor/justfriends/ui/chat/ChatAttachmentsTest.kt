package com.torletor.justfriends.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.adevinta.leku.LocationPickerActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.khizar1556.mkvideoplayer.MKPlayerActivity
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Pictures, videos, files, voice messages and locations sent in a chat, and how the other side opens them. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsTest : ChatAppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A file as a picker hands it over, in the app's cache. */
    private fun picked(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    private fun png(): ByteArray {
        val file = File.createTempFile("picture", ".png")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.readBytes()
    }

    private fun download(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** Opens the attachment bar and taps [button]; returns the screen the chat started for a result. */
    private fun attach(chat: ChatActivity, button: Int): Intent {
        chat.binding.ivBtnDropdown.performClick()
        chat.findViewById<View>(button).performClick()
        return shadowOf(chat).nextStartedActivityForResult.intent
    }

    /** Waits for the one message the other side gets from [me]. */
    private fun received(me: Login.Data, friend: Login.Data): Map<String, Any> {
        waitUntil { messagesAt(friend, me).size == 1 }
        assertEquals(messagesAt(friend, me), messagesAt(me, friend))
        return messagesAt(friend, me).single()
    }

    @Test
    fun aPictureIsUploadedWrittenOnBothSidesAndOpensFullScreen() {
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        val picker = attach(chat, R.id.btn_camera)
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        val bytes = png()
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked("photo.png", bytes))))

        val sent = received(me, friend)
        assertEquals("image", sent["type"])
        assertArrayEquals(bytes, download(sent["image"] as String))
        assertEquals("\uD83D\uDCC2    Image", valueAt("Chats/${friend.id}/${me.id}/lastMsg"))

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 1 }
        val image = row(theirs.binding.recyclerView, 0).findViewById<ImageView>(R.id.ivimgMsg)
        assertEquals(View.VISIBLE, image.visibility)
        image.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<ImageView?>(R.id.imgView) != null)
    }

    @Test
    fun aVideoAsksForThePermissionsItNeedsThenIsUploadedAndPlays() {
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        chat.binding.ivBtnDropdown.performClick()
        chat.binding.btnVidwo.performClick()
        val explain = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(chat.getString(R.string.we_need_storage_camera_recording_permission_for_make_new_video),
            explain.findViewById<TextView>(android.R.id.message)!!.text.toString())
        explain.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(chat).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val picker = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("video/*", picker.type)
        val bytes = "not really a movie".toByteArray()
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked("clip.mp4", bytes))))

        val sent = received(me, friend)
        assertEquals("video", sent["type"])
        assertArrayEquals(bytes, download(sent["video"] as String))

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 1 }
        val play = row(theirs.binding.recyclerView, 0).findViewById<View>(R.id.ibplayvideo)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        val player = shadowOf(theirs).nextStartedActivity
        assertEquals(MKPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(sent["video"], player.getStringExtra("url"))
    }

    @Test
    fun aFileIsUploadedThenDownloadedAndOpenedFromItsRow() {
        // As on a phone, the public folders lie in external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        val picker = attach(chat, R.id.btn_file)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val bytes = "%PDF-1.4 minutes of the meeting".toByteArray()
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked("notes.pdf", bytes))))

        val sent = received(me, friend)
        assertEquals("file", sent["type"])
        assertArrayEquals(bytes, download(sent["file"] as String))
        val name = (sent["file"] as String).substringAfterLast('/')
        assertEquals(name, sent["text"])
        assertTrue(name.endsWith("notes.pdf"))

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 1 }
        assertEquals("\uD83D\uDCC2 $name", textOf(theirs, 0))
        row(theirs.binding.recyclerView, 0).performClick()
        assertEquals("File download started.", ShadowToast.getTextOfLatestToast())

        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
            .apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        row(theirs.binding.recyclerView, 0).performClick()
        val open = shadowOf(theirs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(open.data!!)!!.use { it.readBytes() })
    }

    @Test
    fun aVoiceMessageIsRecordedUploadedWithItsLengthAndPlays() {
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val recording = attach(chat, R.id.btn_voice)
        val path = recording.getStringExtra("filePath")!!
        val recorder = Robolectric.buildActivity(AudioRecorderActivity::class.java, recording).setup().get()
        val button = recorder.findViewById<Button>(R.id.btn_record)
        button.performClick()
        // What the microphone gave; Robolectric's MediaRecorder writes no file.
        val bytes = "a few seconds of sound".toByteArray()
        File(path).writeBytes(bytes)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        button.performClick()
        shadowOf(chat).receiveResult(recording, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)

        val sent = received(me, friend)
        assertEquals("audio", sent["type"])
        assertEquals("01:05", sent["audioTime"])
        assertArrayEquals(bytes, download(sent["audio"] as String))

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 1 }
        val row = row(theirs.binding.recyclerView, 0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.cv_audio).visibility)
        assertEquals("01:05", row.findViewById<TextView>(R.id.tv_end_duration).text.toString())
        row.findViewById<View>(R.id.iv_play).performClick()
        val player = ShadowDialog.getLatestDialog().findViewById<PlayerView>(R.id.exoplayerView).player!!
        assertEquals(Uri.parse(sent["audio"] as String), player.currentMediaItem!!.playbackProperties!!.uri)
    }

    @Test
    fun aLocationIsSentFromThePickerAndOpensInMapsAndThePickerStartsThereNextTime() {
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        val picking = attach(chat, R.id.btn_location)
        assertEquals(LocationPickerActivity::class.java.name, picking.component!!.className)
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, picking).setup().get()
        val form = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (form.getChildAt(0) as EditText).setText("48.8584")
        (form.getChildAt(1) as EditText).setText("2.2945")
        form.getChildAt(2).performClick()
        shadowOf(chat).receiveResult(picking, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val sent = received(me, friend)
        assertEquals("location", sent["type"])
        assertEquals("48.8584", sent["latitude"])
        assertEquals("2.2945", sent["longitude"])
        assertEquals("\uD83D\uDCCD    Location", valueAt("Chats/${friend.id}/${me.id}/lastMsg"))
        waitUntil { call("get-chat-users", friend.id, "user_id" to friend.id.toString()).contains("\"chat\":\"Location\"") }

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 1 }
        row(theirs.binding.recyclerView, 0).performClick()
        val maps = shadowOf(theirs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("http://maps.google.com/maps?daddr=48.8584,2.2945", maps.dataString)

        val again = attach(chat, R.id.btn_location)
        assertEquals(48.8584, again.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(2.2945, again.getDoubleExtra("longitude", 0.0), 0.0)
    }

    @Test
    fun anAttachmentTheServerRefusesShowsItsMessageAndIsNotWritten() {
        val me = newUser()
        val friend = newUser()
        call("block-unblock-user", friend.id, "user_id" to friend.id.toString(), "blocked_user_id" to me.id.toString())
        val chat = openChat(me, friend).get()
        val picker = attach(chat, R.id.btn_camera)
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked("photo.png", png()))))

        waitUntil { snackbarOf(chat) != null }
        assertEquals("User not available", snackbarOf(chat))
        assertEquals(View.GONE, chat.binding.flImagemsg.visibility)
        assertEquals(emptyList<Any>(), messagesAt(me, friend))
    }
}
