package com.torletor.justfriends.ui.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My friends: the users I follow, the new-friends switch, a row's profile and follow. */
@RunWith(RobolectricTestRunner::class)
class MyFriendsTest : ScreenTest() {

    @Test
    fun myFriendsOpensFromMakeFriendsAndARowOpensTheFriendsProfile() {
        val me = newUser()
        val friend = newUser()
        newUser()
        follow(me, friend)
        val home = openTab(me, 1)
        home.findViewById<View>(R.id.iv_community).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MyFriendsActivity::class.java.name, intent.component!!.className)

        val friends = Robolectric.buildActivity(MyFriendsActivity::class.java, intent).setup().get()
        val list = friends.findViewById<RecyclerView>(R.id.rv_notification)
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals(friend.firstName + " " + friend.lastName, row.findViewById<TextView>(R.id.userName).text.toString())
        row.performClick()
        waitFor { shadowOf(friends).peekNextStartedActivity() != null }
        val profile = shadowOf(friends).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(friend.id, (profile.getSerializableExtra("map_data") as HashMap<*, *>)["user_id"])
    }

    @Test
    fun theNewFriendsSwitchListsUsersNotFollowedAndFollowTakesOneOff() {
        val me = newUser()
        val friend = newUser()
        newUser()
        follow(me, friend)
        logIn(me)
        val friends = Robolectric.buildActivity(MyFriendsActivity::class.java).setup().get()
        val list = friends.findViewById<RecyclerView>(R.id.rv_notification)
        waitFor { list.adapter?.itemCount == 1 }

        friends.findViewById<View>(R.id.iv_chat).performClick()
        clickPopupItem(friends.getString(R.string.new_frienz))
        val shown = friends.vmFollowRequest.userList.value!!
        waitFor { shown.isNotEmpty() && shown.none { it.id == friend.id.toString() } }
        val count = shown.size
        val chosen = shown[0].id
        list.row(0).findViewById<View>(R.id.tv_follow).performClick()
        // A private account among the random users gets a request instead.
        waitFor { chosen.toInt() in followingOf(me) || me.id in requestsTo(chosen.toInt()) }
        assertEquals(count - 1, list.adapter!!.itemCount)
        assertFalse(shown.any { it.id == chosen })
        assertTrue(friend.id in followingOf(me))
    }
}
