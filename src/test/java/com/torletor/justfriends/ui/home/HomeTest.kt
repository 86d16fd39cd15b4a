package com.torletor.justfriends.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** HomeActivity: its tabs, the tab restored on the next start, the unread dot and presence. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : FeedTest() {

    private fun destination(home: HomeActivity) = home.findNavController(R.id.navHostFragment).currentDestination!!.id

    private fun tabs(home: HomeActivity) = home.findViewById<TabLayout>(R.id.tab_layout)

    private fun dot(home: HomeActivity) =
        tabs(home).getTabAt(3)!!.view.findViewById<ImageView>(R.id.iv_notification_dot).visibility

    @Test
    fun homeOpensOnTheFeedOfOwnAndFollowedPostsAndMarksTheUserOnline() {
        val me = newUser()
        val friend = newUser()
        val stranger = newUser()
        val shy = newUser(public = false)
        follow(me, friend)
        follow(me, shy)
        post(friend, "text", "from a friend")
        post(stranger, "text", "from a stranger")
        post(shy, "text", "waiting for an answer")
        post(me, "text", "my own")
        val home = openHome(me, rows = 2)
        assertEquals(R.id.tab_home, destination(home))
        assertEquals("my own", row(home, 0).findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("from a friend", row(home, 1).findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals(friend.firstName + " " + friend.lastName,
            row(home, 1).findViewById<TextView>(R.id.tv_first_name).text.toString())

        var presence: Any? = null
        FirebaseDatabase.getInstance().reference.child("UserPresence").child(me.id.toString())
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    presence = snapshot.value
                }
                override fun onCancelled(error: DatabaseError) {}
            })
        waitUntil { presence != null }
        assertEquals("online", presence)
    }

    @Test
    fun eachTabOpensItsScreenAndTheLastOneChosenOpensOnTheNextStart() {
        val me = newUser()
        val home = openHome(me, rows = 0)
        val screens = listOf(R.id.tab_home, R.id.tab_make_friends, R.id.tab_discover_post, R.id.tab_notification,
            R.id.tab_profile)
        for (tab in listOf(1, 3, 4, 0, 2)) {
            tabs(home).getTabAt(tab)!!.select()
            waitUntil { destination(home) == screens[tab] }
        }
        assertEquals(2, SharedPreferenceUtility().getData(home, SP_SELECTED_TAB, 0))

        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { destination(again) == R.id.tab_discover_post }
        assertEquals(2, tabs(again).selectedTabPosition)
    }

    /** A user whose post a friend has just liked, an unread notification. */
    private fun likedByAFriend(): Login.Data {
        val me = newUser()
        val friend = newUser()
        val mine = post(me, "text", "like me")
        call("post-like-unlike", friend.id, "user_id" to friend.id.toString(), "post_id" to mine.id.toString())
        return me
    }

    @Test
    fun anUnreadNotificationShowsTheDotUntilTheNotificationsTabIsOpened() {
        val me = likedByAFriend()
        val home = openHome(me)
        waitUntil { dot(home) == View.VISIBLE }
        tabs(home).getTabAt(3)!!.select()
        waitUntil { destination(home) == R.id.tab_notification }
        assertEquals(View.INVISIBLE, dot(home))
    }

    @Test
    fun aTurnedHomeShowsTheDotToo() {
        val me = likedByAFriend()
        logIn(me)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().recreate().get()
        waitUntil { dot(home) == View.VISIBLE }
    }

    @Test
    fun pullingTheFeedDownShowsNewPostsAndEndsTheRefresh() {
        val me = newUser()
        post(me, "text", "before")
        val home = openHome(me)
        post(me, "text", "after")
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // A pull shows the spinner and calls the layout's refresh listener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { feed(home).adapter!!.itemCount == 2 && !swipe.isRefreshing }
        assertEquals("after", row(home, 0).findViewById<TextView>(R.id.tv_desc).text.toString())
    }
}
