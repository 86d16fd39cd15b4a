package com.torletor.justfriends.ui.home

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.bean.CommentsBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A post's comments: the list, text and audio comments, liking one, deleting one's own. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest : FeedTest() {

    private fun comment(user: Login.Data, post: PostBean.Data, text: String) {
        call("post-comment-v2", user.id, "user_id" to user.id.toString(), "post_id" to post.id.toString(),
            "type" to "text", "text" to text)
    }

    private fun commentsOnServer(post: PostBean.Data, asker: Login.Data): List<CommentsBean.Data> =
        Gson().fromJson(call("get-comments", asker.id, "user_id" to asker.id.toString(), "post_id" to post.id.toString()),
            CommentsBean::class.java).data

    /** Opens the post's comments from its row in the feed, as a tap on the comment icon does. */
    private fun openComments(me: Login.Data, turned: Boolean = false): CommentsActivity {
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.iv_comments).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().apply { if (turned) recreate() }.get()
    }

    private fun list(comments: CommentsActivity) = comments.findViewById<RecyclerView>(R.id.rv_post)

    private fun row(comments: CommentsActivity, position: Int): View {
        val list = list(comments)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun commentsAreListedAndATextCommentIsPosted() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        val post = post(friend, "text", "say something")
        comment(friend, post, "first!")
        val comments = openComments(me)
        waitUntil { list(comments).adapter?.itemCount == 1 }
        assertTrue(row(comments, 0).findViewById<TextView>(R.id.tv_name).text.toString().endsWith("first!"))

        comments.findViewById<EditText>(R.id.tiedt_post_desc).setText("nice one")
        comments.findViewById<View>(R.id.tv_publish_post).performClick()
        waitUntil { list(comments).adapter?.itemCount == 2 }
        assertEquals("", comments.findViewById<EditText>(R.id.tiedt_post_desc).text.toString())
        assertEquals(listOf("first!", "nice one"), commentsOnServer(post, me).map { it.text })
    }

    @Test
    fun anEmptyCommentIsStoppedAndABlankOneIsRefusedByTheServer() {
        val me = newUser()
        val post = post(me, "text", "quiet")
        val comments = openComments(me)
        comments.findViewById<View>(R.id.tv_publish_post).performClick()
        waitUntil { snackbarOf(comments) == comments.getString(R.string.please_enter_comment) }

        comments.findViewById<EditText>(R.id.tiedt_post_desc).setText("   ")
        comments.findViewById<View>(R.id.tv_publish_post).performClick()
        waitUntil { snackbarOf(comments) == "Write a comment first" }
        assertEquals("   ", comments.findViewById<EditText>(R.id.tiedt_post_desc).text.toString())
        assertEquals(emptyList<CommentsBean.Data>(), commentsOnServer(post, me))
    }

    @Test
    fun aTurnedScreenStillSaysTheCommentIsEmpty() {
        val me = newUser()
        post(me, "text", "quiet")
        val comments = openComments(me, turned = true)
        comments.findViewById<View>(R.id.tv_publish_post).performClick()
        waitUntil { snackbarOf(comments) == comments.getString(R.string.please_enter_comment) }
    }

    @Test
    fun anAudioCommentIsRecordedConfirmedAndPosted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = newUser()
        val post = post(me, "text", "talk to me")
        val comments = openComments(me)
        comments.findViewById<View>(R.id.mic_btn).performClick()
        val request = shadowOf(comments).nextStartedActivityForResult
        assertEquals(AudioRecorderActivity::class.java.name, request.intent.component!!.className)

        val recorder = Robolectric.buildActivity(AudioRecorderActivity::class.java, request.intent).setup().get()
        recorder.findViewById<View>(R.id.btn_record).performClick()
        // Robolectric's recorder writes nothing: the device's recording is put where it was asked for.
        File(request.intent.getStringExtra("filePath")!!).writeBytes(ByteArray(256) { it.toByte() })
        recorder.findViewById<View>(R.id.btn_record).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_logout).performClick()
        assertTrue(recorder.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)

        shadowOf(comments).receiveResult(request.intent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        waitUntil { list(comments).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, row(comments, 0).findViewById<View>(R.id.cv_audio).visibility)
        assertEquals("audio", commentsOnServer(post, me).single().type)
    }

    @Test
    fun aCommentIsLikedAndOnlyOnesOwnCanBeDeleted() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        val post = post(friend, "text", "discuss")
        comment(friend, post, "theirs")
        comment(me, post, "mine")
        val comments = openComments(me)
        waitUntil { list(comments).adapter?.itemCount == 2 }
        assertEquals(View.GONE, row(comments, 0).findViewById<View>(R.id.iv_delete).visibility)

        row(comments, 0).findViewById<View>(R.id.cl_like_counts).performClick()
        assertEquals("1", row(comments, 0).findViewById<TextView>(R.id.tv_likes_counts).text.toString())
        waitUntil { commentsOnServer(post, me)[0].isLiked == "1" }

        row(comments, 1).findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_logout).performClick()
        assertEquals(1, list(comments).adapter!!.itemCount)
        waitUntil { commentsOnServer(post, me).map { it.text } == listOf("theirs") }
    }
}
