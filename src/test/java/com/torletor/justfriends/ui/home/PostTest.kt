package com.torletor.justfriends.ui.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageAndAudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.NativeAdvancedMainViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.like.LikeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The friends feed's rows and what a user does on a post: like, view, who liked, report, profile. */
@RunWith(RobolectricTestRunner::class)
class PostTest : FeedTest() {

    /** The post as [asker] sees it on the server now. */
    private fun onServer(post: PostBean.Data, asker: Login.Data): PostBean.Data =
        Gson().fromJson(call("post-detail", asker.id, "post_id" to post.id.toString()), PostBean::class.java).data!![0]

    private fun followState(user: Login.Data, other: Login.Data): String = profileOf(other, user)["is_followed"].asString

    private fun feedTexts(user: Login.Data): List<String> =
        Gson().fromJson(call("get-posts", user.id, "type" to "friend", "user_id" to user.id.toString()), PostBean::class.java)
            .data.orEmpty().map { it.text }

    /** The report form of the feed's first post, opened from its menu. */
    private fun reportDialog(home: HomeActivity): Dialog {
        row(home, 0).findViewById<View>(R.id.tv_report).performClick()
        choose(R.id.report)
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun eachKindOfPostHasItsOwnRowAndAnAdRowStandsAtEverySixthPosition() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        post(friend, "text", "first words")
        post(friend, "text", "words")
        post(friend, "image", "a picture", images = 2)
        post(friend, "audio", "a recording", audio = true)
        post(friend, "image", "pictures with sound", images = 1, audio = true)
        post(friend, "video", "a clip", video = true)
        val home = openHome(me, rows = 7)
        val feed = feed(home)
        val holders = (0 until 7).map { row(home, it); feed.findViewHolderForAdapterPosition(it)!!::class }
        assertEquals(listOf(VideoViewHolder::class, ImageAndAudioViewHolder::class, AudioViewHolder::class,
            ImageViewHolder::class, TextViewHolder::class, TextViewHolder::class, NativeAdvancedMainViewHolder::class), holders)
        // No ad is served here, so the ad row stays empty.
        assertEquals(0, row(home, 6).findViewById<ViewGroup>(R.id.adLayout).childCount)
        assertEquals("00:03", row(home, 2).findViewById<TextView>(R.id.tv_end_duration).text.toString())
        assertEquals(2, row(home, 3).findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun aLikeAndAnUnlikeReachTheServer() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        val post = post(friend, "text", "like it")
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.iv_like).performClick()
        assertEquals("1", row(home, 0).findViewById<TextView>(R.id.tv_likes_counts).text.toString())
        waitUntil { onServer(post, me).isLiked == "1" }
        row(home, 0).findViewById<View>(R.id.iv_like).performClick()
        assertEquals("0", row(home, 0).findViewById<TextView>(R.id.tv_likes_counts).text.toString())
        waitUntil { onServer(post, me).isLiked == "0" }
        assertEquals("0", onServer(post, me).likeCount)
    }

    @Test
    fun viewingAPostCountsItOnce() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        val post = post(friend, "video", video = true)
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.iv_view).performClick()
        assertEquals("1", row(home, 0).findViewById<TextView>(R.id.tv_view_counts).text.toString())
        assertFalse(row(home, 0).findViewById<View>(R.id.iv_view).isEnabled)
        waitUntil { onServer(post, me).isView == "1" }
        assertEquals("1", onServer(post, me).viewCount)
    }

    @Test
    fun whoLikedAPostIsListedAndCanBeFollowedFromTheList() {
        val me = newUser()
        val friend = newUser()
        val liker = newUser()
        follow(me, friend)
        val post = post(friend, "text", "popular")
        call("post-like-unlike", liker.id, "user_id" to liker.id.toString(), "post_id" to post.id.toString())
        call("post-like-unlike", me.id, "user_id" to me.id.toString(), "post_id" to post.id.toString())
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.tv_likes_counts).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LikeActivity::class.java.name, intent.component!!.className)

        val likes = Robolectric.buildActivity(LikeActivity::class.java, intent).setup().get()
        val list = likes.findViewById<RecyclerView>(R.id.rv_like)
        waitUntil { list.adapter?.itemCount == 2 }
        fun rowOf(user: Login.Data): View {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.single {
                it.findViewById<TextView>(R.id.tv_first_name).text.toString() == user.firstName + " " + user.lastName
            }
        }
        assertEquals(View.GONE, rowOf(me).findViewById<View>(R.id.tv_following).visibility)
        val button = rowOf(liker).findViewById<TextView>(R.id.tv_following)
        assertEquals(likes.getString(R.string.follow), button.text.toString())
        button.performClick()
        waitUntil { followState(me, liker) == "1" }
        rowOf(liker).findViewById<View>(R.id.tv_following).performClick()
        waitUntil { followState(me, liker) == "0" }
    }

    @Test
    fun aPostWithoutLikesOpensNoLikeList() {
        val me = newUser()
        post(me, "text", "nobody likes this")
        val home = openHome(me)
        row(home, 0).findViewById<View>(R.id.tv_likes_counts).performClick()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theAuthorsNameOpensTheirProfileButNotOnOnesOwnPost() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        post(friend, "text", "theirs")
        post(me, "text", "mine")
        val home = openHome(me, rows = 2)
        row(home, 0).findViewById<View>(R.id.tv_first_name).performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(View.GONE, row(home, 0).findViewById<View>(R.id.tv_report).visibility)

        row(home, 1).findViewById<View>(R.id.tv_first_name).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, intent.component!!.className)
        assertEquals(friend.id, (intent.getSerializableExtra("map_data") as HashMap<*, *>)["user_id"])
    }

    @Test
    fun aReportedPostLeavesTheFeedAndTheServersAnswerIsShown() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        post(friend, "text", "keep")
        post(friend, "text", "offensive")
        val home = openHome(me, rows = 2)
        val dialog = reportDialog(home)
        val reasons = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
        reasons.check(reasons.getChildAt(2).id)
        dialog.findViewById<View>(R.id.submit).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, feed(home).adapter!!.itemCount)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks, the post was reported" }
        assertEquals(listOf("keep"), feedTexts(me))
    }

    @Test
    fun aReportWithNoReasonChosenIsNotSent() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        post(friend, "text", "kept")
        val home = openHome(me)
        val dialog = reportDialog(home)
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(home.getString(R.string.please_enter_report), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(listOf("kept"), feedTexts(me))
    }

    @Test
    fun theOtherReasonNeedsTextBeforeItIsSent() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        post(friend, "image", "odd", images = 1)
        val home = openHome(me)
        val dialog = reportDialog(home)
        val reasons = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
        reasons.check(reasons.getChildAt(5).id)
        val text = dialog.findViewById<EditText>(R.id.report)
        assertEquals(View.VISIBLE, text.visibility)
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(home.getString(R.string.please_enter_report), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        text.setText("Misleading")
        dialog.findViewById<View>(R.id.submit).performClick()
        assertFalse(dialog.isShowing)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks, the post was reported" }
        assertEquals(emptyList<String>(), feedTexts(me))
    }

    @Test
    fun removingTwoPostsInTurnLeavesTheThird() {
        val me = newUser()
        val friend = newUser()
        follow(me, friend)
        listOf("third", "second", "first").forEach { post(friend, "text", it) }
        val home = openHome(me, rows = 3)
        repeat(2) {
            row(home, 0).findViewById<View>(R.id.tv_report).performClick()
            choose(R.id.remove_post)
            waitUntil { true }
        }
        assertEquals(listOf("third"), (0 until feed(home).adapter!!.itemCount)
            .map { row(home, it).findViewById<TextView>(R.id.tv_desc).text.toString() })
        waitUntil { ShadowToast.getTextOfLatestToast() == "Remove Post Successfully." }
        waitUntil { feedTexts(me) == listOf("third") }
    }
}
