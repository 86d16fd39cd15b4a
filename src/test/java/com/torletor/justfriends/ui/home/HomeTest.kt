package com.torletor.justfriends.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    @Test
    fun homeShowsTheFriendsFeed() {
        val me = newUser()
        val friend = newUser()
        call("follow-request", me.id, "user_id" to me.id.toString(), "user_id1" to friend.id.toString())
        call("create-post", friend.id, "type" to "text", "text" to "hello from a friend")
        logIn(me)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = home.findViewById<RecyclerView>(R.id.rv_post)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, feed.adapter!!.itemCount)
    }
}
