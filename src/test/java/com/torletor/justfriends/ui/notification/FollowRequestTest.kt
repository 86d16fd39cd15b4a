package com.torletor.justfriends.ui.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.follow_request.FollowRequestActivity
import com.torletor.justfriends.ui.discover.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A private account's follow requests: opened from the notifications tab, accepted or declined. */
@RunWith(RobolectricTestRunner::class)
class FollowRequestTest : ScreenTest() {

    private fun requests(screen: FollowRequestActivity): RecyclerView = screen.findViewById(R.id.rv_notification)

    @Test
    fun anAcceptedFollowerThenSeesThePrivateAccountsPosts() {
        val me = newUser(public = false)
        val fan = newUser()
        post(me, "text", "for my followers")
        follow(fan, me)
        assertTrue(postsOf(me, fan).isEmpty())
        val home = openTab(me, 3)
        val banner = home.findViewById<View>(R.id.cl_follow_request)
        waitFor { banner.visibility == View.VISIBLE }
        banner.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FollowRequestActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(FollowRequestActivity::class.java, intent).setup().get()
        val list = requests(screen)
        waitFor { list.adapter?.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.tv_accept).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        waitFor { postsOf(me, fan).isNotEmpty() }
    }

    @Test
    fun aDeclinedFollowerStillCannotSeeThePrivateAccount() {
        val me = newUser(public = false)
        val fan = newUser()
        post(me, "text", "for my followers")
        follow(fan, me)
        logIn(me)
        val screen = Robolectric.buildActivity(FollowRequestActivity::class.java).setup().get()
        val list = requests(screen)
        waitFor { list.adapter?.itemCount == 1 }
        list.row(0).findViewById<View>(R.id.tv_reject).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        waitFor { requestsTo(me.id).isEmpty() }
        assertTrue(postsOf(me, fan).isEmpty())
    }
}
