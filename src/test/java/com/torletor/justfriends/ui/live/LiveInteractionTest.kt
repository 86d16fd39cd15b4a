package com.torletor.justfriends.ui.live

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.LiveCommentsAdapter
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.utils.guestID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What happens inside a stream: comments, likes, filters, the viewers list and requests to join. */
@RunWith(RobolectricTestRunner::class)
class LiveInteractionTest : LiveTest() {

    private fun comment(screen: ActivityController<AgoraActivity>, text: String) {
        screen.get().findViewById<EditText>(R.id.commentBox).setText(text)
        screen.view(R.id.iv_btn_send_comment).performClick()
    }

    private fun comments(screen: ActivityController<AgoraActivity>) =
        (screen.get().findViewById<RecyclerView>(R.id.rvComments).adapter as LiveCommentsAdapter).messages.map { it.text }

    private fun filterOn(screen: ActivityController<AgoraActivity>) =
        shadowOf(screen.view(R.id.filter_layout).foreground).createdFromResId

    @Test
    fun commentsReachTheHostAndViewersWhoJoinLater() {
        val me = newUser()
        val viewer = newUser()
        val (host, watching) = liveWithViewer(me, viewer)
        comment(watching, "hello live")
        assertEquals("", watching.get().findViewById<EditText>(R.id.commentBox).text.toString())
        comment(watching, "")
        waitUntil { comments(host) == listOf("hello live") }
        val rows = host.get().findViewById<RecyclerView>(R.id.rvComments)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("${viewer.firstName} ${viewer.lastName}", row.findViewById<TextView>(R.id.senderName).text.toString())

        val later = watchFromHome(newUser(), me)
        waitUntil { comments(later) == listOf("hello live") }
        comment(host, "welcome")
        waitUntil { comments(later) == listOf("hello live", "welcome") && comments(watching).size == 2 }
    }

    @Test
    fun likesAreCountedForTheHost() {
        val me = newUser()
        val (_, watching) = liveWithViewer(me, newUser())
        watching.view(R.id.iv_btn_like).performClick()
        watching.view(R.id.iv_btn_like).performClick()
        assertEquals(2L, valueAt("LiveLikes/${me.id}/likeCount"))
    }

    @Test
    fun whatAStreamGatheredStaysWhileTheHostStepsAway() {
        val me = newUser()
        val (host, watching) = liveWithViewer(me, newUser())
        comment(watching, "still here")
        waitUntil { comments(host).isNotEmpty() }
        host.pause().stop()
        assertNotNull(valueAt("LiveComments/${me.id}"))
        assertNotNull(valueAt("LiveUsers/${me.id}/Viewers"))
    }

    @Test
    fun whatAStreamGatheredEndsWithIt() {
        val me = newUser()
        val (host, watching) = liveWithViewer(me, newUser())
        comment(watching, "bye")
        watching.view(R.id.iv_btn_like).performClick()
        swipe(host.view(R.id.swipelistener), -300f)
        waitUntil { comments(host).isNotEmpty() }
        close(host)
        assertNull(valueAt("LiveComments/${me.id}"))
        assertNull(valueAt("LiveLikes/${me.id}"))
        assertNull(valueAt("LiveFilters/Test${me.id}"))
        assertEquals(emptyList<String>(), comments(goLive(me)))
    }

    @Test
    fun theHostSwipesThroughFiltersAndViewersSeeThem() {
        val me = newUser()
        val (host, watching) = liveWithViewer(me, newUser())
        val swipeArea = host.view(R.id.swipelistener)
        swipe(swipeArea, 300f)
        waitUntil { true }
        assertEquals(0L, valueAt("LiveFilters/Test${me.id}/filternumber"))
        repeat(10) { swipe(swipeArea, -300f) }
        waitUntil { filterOn(watching) == R.drawable.filter_1 && filterOn(host) == R.drawable.filter_1 }
        repeat(7) { swipe(swipeArea, -300f) }
        waitUntil { true }
        assertEquals(0L, valueAt("LiveFilters/Test${me.id}/filternumber"))

        swipe(watching.view(R.id.swipelistener), -300f)
        waitUntil { true }
        assertEquals(0L, valueAt("LiveFilters/Test${me.id}/filternumber"))
    }

    @Test
    fun theHostBlocksAViewerFromTheViewersList() {
        val me = newUser()
        val viewer = newUser()
        val (host, watching) = liveWithViewer(me, viewer)
        val home = lastHome.pause()
        host.view(R.id.llUserCount).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_live_user)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("${viewer.firstName} ${viewer.lastName}", row.findViewById<TextView>(R.id.tv_live_user_name).text.toString())
        row.findViewById<View>(R.id.tv_live_user_remove).performClick()

        waitUntil { watching.get().isFinishing }
        waitUntil { host.text(R.id.tvUserCount) == "0" }
        close(watching)
        // The block goes to the server beside the database's removal; the strip reads the server.
        waitUntil {
            val live = json("get-live-users", viewer.id, "user_id" to viewer.id.toString()).get("data")
            live == null || !live.isJsonArray || live.asJsonArray.none { it.asJsonObject["id"].asInt == me.id }
        }
        home.resume()
        val strip = home.get().findViewById<RecyclerView>(R.id.textView2)
        waitUntil { !liveIn(strip).contains(me.id) }
    }

    private fun askToJoin(watching: ActivityController<AgoraActivity>): AlertDialog {
        val asked = ShadowDialog.getLatestDialog()
        watching.view(R.id.btnRequest).performClick()
        assertEquals(View.VISIBLE, watching.view(R.id.requestProgress).visibility)
        waitUntil { ShadowDialog.getLatestDialog() !== asked }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theHostLetsAViewerJoinAndLaterRemovesThem() {
        val me = newUser()
        val viewer = newUser()
        val (host, watching) = liveWithViewer(me, viewer)
        val request = askToJoin(watching)
        assertEquals("${viewer.firstName} ${viewer.lastName} Requested to join Live",
            request.findViewById<TextView>(android.R.id.message)!!.text.toString())
        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { watching.get().isFinishing }
        assertEquals(View.VISIBLE, host.view(R.id.secondndliveContainer).visibility)
        assertEquals(View.VISIBLE, host.view(R.id.tvRemoveUser).visibility)
        val guest = startedScreen(watching.get())
        close(watching)
        later(2)
        waitUntil { host.text(R.id.tvUserCount) == "1" }
        assertEquals(View.GONE, guest.view(R.id.llRequest).visibility)

        // guestID is a global each device keeps for itself; here the guest's old screen reset the shared one.
        guestID = viewer.id.toString()
        host.view(R.id.tvRemoveUser).performClick()
        waitUntil { guest.get().isFinishing }
        assertEquals(View.GONE, host.view(R.id.secondndliveContainer).visibility)
        assertNull(valueAt("LiveUsers/${me.id}/Viewers/${viewer.id}"))
    }

    @Test
    fun aDeclinedViewerKeepsWatching() {
        val me = newUser()
        val (_, watching) = liveWithViewer(me, newUser())
        askToJoin(watching).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { watching.view(R.id.requestProgress).visibility == View.GONE }
        assertFalse(watching.get().isFinishing)
        assertEquals("3", valueAt("liveRequest/Test${me.id}/requests/request"))
    }
}
