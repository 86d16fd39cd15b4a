package com.torletor.justfriends.ui.discover

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search from the header's search icon: results after typing stops, follow, unfollow and the profile. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : ScreenTest() {

    /** Search opened as [typed] is typed, once its one result shows. */
    private fun searchFor(screen: SearchActivity, typed: String): RecyclerView {
        screen.findViewById<EditText>(R.id.tiedt_post_desc).setText(typed)
        val list = screen.findViewById<RecyclerView>(R.id.rv_post)
        waitFor { list.adapter?.itemCount == 1 }
        return list
    }

    private fun button(list: RecyclerView) = list.row(0).findViewById<TextView>(R.id.tv_following)

    @Test
    fun typingFindsAUserWhoIsFollowedUnfollowedAndOpened() {
        val me = newUser()
        val name = uniqueName("seek")
        val found = newUser(name)
        val home = openTab(me, 2)
        home.findViewById<View>(R.id.iv_chat).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val list = searchFor(screen, name)
        assertEquals(screen.getString(R.string.follow), button(list).text.toString())

        button(list).performClick()
        waitFor { button(list).text.toString() == screen.getString(R.string.following) }
        waitFor { found.id in followingOf(me) }
        button(list).performClick()
        waitFor { button(list).text.toString() == screen.getString(R.string.follow) }
        waitFor { found.id !in followingOf(me) }

        list.row(0).performClick()
        val profile = shadowOf(screen).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(found.id, (profile.getSerializableExtra("map_data") as HashMap<*, *>)["user_id"])
    }

    @Test
    fun followingAPrivateAccountFromSearchLeavesARequest() {
        val me = newUser()
        val name = uniqueName("hidden")
        val found = newUser(name, public = false)
        logIn(me)
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = searchFor(screen, name)
        button(list).performClick()
        waitFor { button(list).text.toString() == screen.getString(R.string.requested) }
        waitFor { me.id in requestsTo(found.id) }
        assertFalse(found.id in followingOf(me))
    }
}
