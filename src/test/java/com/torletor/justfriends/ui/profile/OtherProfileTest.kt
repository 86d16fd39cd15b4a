package com.torletor.justfriends.ui.profile

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.LiveUsers
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.other_profile_activity_post.OtherProfileActivityPostFragment
import com.torletor.justfriends.ui.fragments.other_profile_grid_post.OtherProfileGridPostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherProfileTest : ProfileScreens() {

    /** [me]'s view of [other]'s profile, opened as every avatar opens it, once the server's profile is shown. */
    private fun open(me: Login.Data, other: Login.Data): OtherUserProfileActivity {
        logIn(me)
        val intent = Intent().putExtra("map_data", hashMapOf("user_id" to other.id))
        val screen = Robolectric.buildActivity(OtherUserProfileActivity::class.java, intent).setup().get()
        waitUntil { screen.vmOthersProfile.profileBean.value != null }
        assertEquals("${other.firstName} ${other.lastName}", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        return screen
    }

    private fun OtherUserProfileActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun OtherUserProfileActivity.postCount(): Int? =
        supportFragmentManager.fragments.filterIsInstance<OtherProfileActivityPostFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rv_post)?.adapter?.itemCount

    private fun OtherUserProfileActivity.gridCount(): Int? =
        supportFragmentManager.fragments.filterIsInstance<OtherProfileGridPostFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rv_post)?.adapter?.itemCount

    /** The list of the popup menu shown last. */
    private fun shownMenu(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun find(view: View): ListView? = when (view) {
            is ListView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return roots.reversed().firstNotNullOf { find(it) }
    }

    private fun ListView.titles() = (0 until adapter.count).map { (adapter.getItem(it) as MenuItem).title.toString() }

    private fun ListView.click(title: String) {
        val position = titles().indexOf(title)
        performItemClick(null, position, adapter.getItemId(position))
    }

    @Test
    fun aPublicAccountShowsItsPostsAndIsFollowedAndUnfollowed() {
        val me = newUser()
        val other = newUser()
        post(other, "text", "hello")
        post(other, "image", "picture", images = 1)
        val screen = open(me, other)
        val follow = screen.findViewById<TextView>(R.id.tv_follow)
        assertEquals("Follow", follow.text.toString())
        waitUntil { screen.postCount() == 2 && screen.gridCount() == 1 }
        assertEquals(true, screen.visible(R.id.view_pager))

        follow.performClick()
        assertEquals("Following", follow.text.toString())
        waitUntil { isFollowed(other, me) == "1" }
        follow.performClick()
        assertEquals("Follow", follow.text.toString())
        waitUntil { isFollowed(other, me) == "0" }
    }

    @Test
    fun aPrivateAccountGetsARequestAndShowsItsPostsOnlyOnceFollowed() {
        val me = newUser()
        val other = newUser(public = false)
        post(other, "text", "only for friends")
        val screen = open(me, other)
        assertEquals(true, screen.visible(R.id.llPrivateAccountView))
        assertEquals(false, screen.visible(R.id.view_pager))
        val follow = screen.findViewById<TextView>(R.id.tv_follow)
        follow.performClick()
        assertEquals("Requested", follow.text.toString())
        waitUntil { isFollowed(other, me) == "2" }

        call("accept-decline-follower", other.id, "user_id" to other.id.toString(), "user_id1" to me.id.toString(), "action" to "ACCEPTED")
        val again = open(me, other)
        assertEquals("Following", again.findViewById<TextView>(R.id.tv_follow).text.toString())
        assertEquals(true, again.visible(R.id.view_pager))
        assertEquals(false, again.visible(R.id.llPrivateAccountView))
        waitUntil { again.postCount() == 1 }
    }

    @Test
    fun theMenuBlocksAndUnblocksTheUser() {
        val me = newUser()
        val other = newUser()
        val screen = open(me, other)
        screen.findViewById<View>(R.id.tv_block_unblock).performClick()
        shownMenu().apply { assertEquals(listOf("Report", "Block"), titles()) }.click("Block")
        waitUntil { profileOf(other, me)["is_blocked"].asString == "1" }

        screen.findViewById<View>(R.id.tv_block_unblock).performClick()
        shownMenu().apply { assertEquals("Unblock", titles()[1]) }.click("Unblock")
        waitUntil { profileOf(other, me)["is_blocked"].asString == "0" }
    }

    @Test
    fun theMenuReportsTheUserAndAnOtherReasonNeedsText() {
        val me = newUser()
        val other = newUser()
        val screen = open(me, other)
        screen.findViewById<View>(R.id.tv_block_unblock).performClick()
        shownMenu().click("Report")
        val dialog = latestDialog()
        dialog.findViewById<RadioButton>(R.id.rb_reason_other).isChecked = true
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.report).visibility)
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(screen.getString(R.string.please_enter_report), ShadowToast.getTextOfLatestToast())
        assertEquals(true, dialog.isShowing)

        dialog.findViewById<RadioButton>(R.id.rb_reason_spam).isChecked = true
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(false, dialog.isShowing)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks, the user was reported" }
    }

    @Test
    fun messageOpensTheChatWithTheUser() {
        val me = newUser()
        val other = newUser()
        val screen = open(me, other)
        screen.findViewById<View>(R.id.tv_message).performClick()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(me.id.toString(), chat.getStringExtra("LoggedInUser"))
        assertEquals(other.id.toString(), chat.getStringExtra("receiver"))
        assertEquals("${other.firstName} ${other.lastName}", chat.getStringExtra("receiverName"))
    }

    @Test
    fun theLiveBadgeShowsWhileTheUserStreamsAndOpensTheStreamAsViewer() {
        val me = newUser()
        val other = newUser()
        val screen = open(me, other)
        assertEquals(false, screen.visible(R.id.llLiveIndicator))
        // The host's stream lists the host among its viewers, as AgoraActivity does.
        val viewers = FirebaseDatabase.getInstance().reference.child("LiveUsers").child(other.id.toString()).child("Viewers")
        viewers.child(other.id.toString()).setValue(LiveUsers.Data(other.id, other.username, "", ""))
        waitUntil { screen.visible(R.id.llLiveIndicator) }

        screen.findViewById<View>(R.id.llLiveIndicator).performClick()
        val live = shadowOf(screen).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, live.component!!.className)
        assertEquals(other.id, live.getIntExtra("ChannelName", -1))
        assertEquals(2, live.getIntExtra("Type", -1))
        assertEquals(me.id, live.getIntExtra("ViewerId", -1))

        viewers.removeValue()
        waitUntil { !screen.visible(R.id.llLiveIndicator) }
    }
}
