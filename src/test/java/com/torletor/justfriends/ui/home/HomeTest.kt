package com.torletor.justfriends.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.R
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
    fun homeOpensOnTheFriendsFeedAndMarksTheUserOnline() {
        val me = newUser()
        val friend = newUser()
        val stranger = newUser()
        follow(me, friend)
        post(friend, "text", "from a friend")
        post(stranger, "text", "from a stranger")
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
    fun theTabLastChosenIsOpenedOnTheNextStart() {
        val me = newUser()
        val home = openHome(me, rows = 0)
        tabs(home).getTabAt(4)!!.select()
        waitUntil { destination(home) == R.id.tab_profile }
        assertEquals(4, SharedPreferenceUtility().getData(home, SP_SELECTED_TAB, 0))

        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { destination(again) == R.id.tab_profile }
        assertEquals(4, tabs(again).selectedTabPosition)
    }

    @Test
    fun anUnreadNotificationShowsTheDotUntilTheNotificationsTabIsOpened() {
        val me = newUser()
        val friend = newUser()
        val mine = post(me, "text", "like me")
        call("post-like-unlike", friend.id, "user_id" to friend.id.toString(), "post_id" to mine.id.toString())
        val home = openHome(me)
        waitUntil { dot(home) == View.VISIBLE }
        tabs(home).getTabAt(3)!!.select()
        waitUntil { destination(home) == R.id.tab_notification }
        assertEquals(View.INVISIBLE, dot(home))
    }
}
