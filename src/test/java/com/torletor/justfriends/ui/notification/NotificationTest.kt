package com.torletor.justfriends.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.post_view.ViewPostActivity
import com.torletor.justfriends.ui.discover.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications tab: its pages, the sender's profile, the post with its actions, and follow back. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest : ScreenTest() {

    private fun list(home: HomeActivity): RecyclerView = home.findViewById(R.id.rv_notification)

    @Test
    fun aLikeShowsWithTheSendersProfileAndThePostWhichCanBeLiked() {
        val me = newUser()
        val fan = newUser()
        val mine = post(me, "image", images = 1).id
        call("post-like-unlike", fan.id, "user_id" to fan.id.toString(), "post_id" to mine.toString())
        val home = openTab(me, 3)
        val list = list(home)
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals(home.getString(R.string.likee_post), row.findViewById<TextView>(R.id.tv_comment).text.toString())

        row.findViewById<View>(R.id.iv_profile).performClick()
        val profile = shadowOf(home).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(fan.id, (profile.getSerializableExtra("map_data") as HashMap<*, *>)["user_id"])

        row.findViewById<View>(R.id.iv_post).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ViewPostActivity::class.java.name, intent.component!!.className)
        assertEquals(mine, intent.getIntExtra("item_id", 0))
        val screen = Robolectric.buildActivity(ViewPostActivity::class.java, intent).setup().get()
        val posts = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { posts.adapter?.itemCount == 1 }
        posts.row(0).findViewById<View>(R.id.iv_like).performClick()
        waitFor { postsOf(me, me).first().likeCount == "2" }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val me = newUser()
        val fan = newUser()
        repeat(12) {
            val mine = post(me, "text", "post $it").id
            call("post-like-unlike", fan.id, "user_id" to fan.id.toString(), "post_id" to mine.toString())
        }
        val home = openTab(me, 3)
        val list = list(home)
        waitFor { list.adapter?.itemCount == 10 }
        list.scrollBy(0, 10000)
        waitFor { list.adapter?.itemCount == 12 }
    }

    @Test
    fun followBackFollowsTheUserWhoStartedFollowing() {
        val me = newUser()
        val fan = newUser()
        follow(fan, me)
        val home = openTab(me, 3)
        val list = list(home)
        waitFor { list.adapter?.itemCount == 1 }
        val button = list.row(0).findViewById<View>(R.id.btnFollow)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        waitFor { followingOf(me).isNotEmpty() }
        assertEquals(listOf(fan.id), followingOf(me))
    }
}
