package com.torletor.justfriends.ui.discover

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.DiscoverPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.discoverpost.DiscoverPostActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The discover tab's grid of others' posts, a post opened with its related posts, and removing or reporting. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest : ScreenTest() {

    private fun grid(home: HomeActivity): RecyclerView = home.findViewById(R.id.rv_discover)

    private fun gridIds(home: HomeActivity) = (grid(home).adapter as DiscoverPostAdapter).data.map { it.id }

    /** The discover tab of [me], once it shows [post]. */
    private fun discover(me: Login.Data, post: Int): HomeActivity {
        val home = openTab(me, 2)
        waitFor { grid(home).adapter != null && post in gridIds(home) }
        return home
    }

    /** [post] removed for the user through its long-press menu in the grid. */
    private fun removeFromGrid(home: HomeActivity, post: Int) {
        grid(home).row(gridIds(home).indexOf(post)).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.menu_icon).performClick()
        clickPopupItem(home.getString(R.string.remove_post))
        waitFor { post !in gridIds(home) }
    }

    /** [post] opened from [me]'s discover grid, once it shows with its related posts. */
    private fun openPost(me: Login.Data, post: Int): DiscoverPostActivity {
        val home = discover(me, post)
        grid(home).row(gridIds(home).indexOf(post)).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DiscoverPostActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(DiscoverPostActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_post).adapter != null }
        return screen
    }

    @Test
    fun theGridShowsOthersPostsAndATapOpensThePostWithItsRelatedPosts() {
        val me = newUser()
        val author = newUser()
        val first = post(author, "image", images = 1).id
        val second = post(author, "image", images = 1).id
        val mine = post(me, "image", images = 1).id
        val words = post(author, "text", "only words").id
        val home = discover(me, second)
        assertTrue(first in gridIds(home))
        assertFalse(mine in gridIds(home))
        assertFalse(words in gridIds(home))

        val screen = openPost(me, first)
        val shown = screen.vmDiscover.postList.value!!.map { it.id }
        assertEquals(first, shown[0])
        assertTrue(second in shown)
        assertEquals(shown.size, screen.findViewById<RecyclerView>(R.id.rv_post).adapter!!.itemCount)
    }

    @Test
    fun aPostWithNoRelatedPostsOpensShowingItself() {
        val me = newUser()
        val only = post(newUser(), "video", video = true).id
        // The server is shared by every test: the other video posts are reported, which hides them from me.
        Gson().fromJson(call("get-random-posts", me.id), PostBean::class.java).data.orEmpty()
            .filter { it.type == "video" && it.id != only }
            .forEach { call("report-post", me.id, "post_id" to it.id.toString()) }
        val screen = openPost(me, only)
        assertEquals(listOf(only), screen.vmDiscover.postList.value!!.map { it.id })
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_post).adapter!!.itemCount)
    }

    @Test
    fun relatedPostsGetANativeAdSlotAfterEverySixRows() {
        val me = newUser()
        val author = newUser()
        val posts = (1..7).map { post(author, "image", images = 1).id }
        val screen = openPost(me, posts[0])
        val ads = screen.vmDiscover.postList.value!!.withIndex().filter { it.value.type == "native-ad-advanced" }.map { it.index }
        assertEquals(6, ads.first())
        assertTrue(ads.zipWithNext().all { it.second - it.first == 6 })
        assertEquals(5, screen.findViewById<RecyclerView>(R.id.rv_post).adapter!!.getItemViewType(6))
    }

    @Test
    fun aPostOpenedFromTheGridIsLikedAndRemovedOnTheServer() {
        val me = newUser()
        val author = newUser()
        val liked = post(author, "image", images = 1).id
        post(author, "image", images = 1).id
        val screen = openPost(me, liked)
        val list = screen.findViewById<RecyclerView>(R.id.rv_post)
        list.row(0).findViewById<View>(R.id.iv_like).performClick()
        waitFor { postsOf(author, me).first { it.id == liked }.isLiked == "1" }

        val count = list.adapter!!.itemCount
        list.row(0).findViewById<View>(R.id.tv_report).performClick()
        clickPopupItem(screen.getString(R.string.remove_post))
        assertEquals(count - 1, list.adapter!!.itemCount)
        assertFalse(liked in screen.vmDiscover.postList.value!!.map { it.id })
        waitFor { postsOf(author, me).none { it.id == liked } }
    }

    @Test
    fun aLongPressOnTheGridRemovesThePostForTheUser() {
        val me = newUser()
        val author = newUser()
        val removed = post(author, "image", images = 1).id
        val home = discover(me, removed)
        removeFromGrid(home, removed)
        assertTrue(postsOf(author, me).none { it.id == removed })
    }

    @Test
    fun twoPostsRemovedInTurnFromTheGridAreTheTwoPressed() {
        val me = newUser()
        val author = newUser()
        val first = post(author, "image", images = 1).id
        val second = post(author, "image", images = 1).id
        val home = discover(me, second)
        waitFor { first in gridIds(home) }
        val before = gridIds(home)
        val (upper, lower) = listOf(first, second).sortedBy { before.indexOf(it) }
        removeFromGrid(home, upper)
        removeFromGrid(home, lower)
        assertEquals(before - upper - lower, gridIds(home))
    }

    @Test
    fun aReportWithTheOwnReasonNeedsTheReasonTyped() {
        val me = newUser()
        val author = newUser()
        val reported = post(author, "image", images = 1).id
        val home = discover(me, reported)
        grid(home).row(gridIds(home).indexOf(reported)).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.menu_icon).performClick()
        clickPopupItem(home.getString(R.string.report))
        val form = ShadowDialog.getLatestDialog()
        val reasons = form.findViewById<RadioGroup>(R.id.reportRadioGroup)
        reasons.check(reasons.getChildAt(5).id)
        form.findViewById<View>(R.id.submit).performClick()
        assertEquals(home.getString(R.string.please_enter_report), ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)

        form.findViewById<EditText>(R.id.report).setText("Not what it claims")
        form.findViewById<View>(R.id.submit).performClick()
        waitFor { reported !in gridIds(home) }
        assertFalse(form.isShowing)
        assertTrue(postsOf(author, me).none { it.id == reported })
    }
}
