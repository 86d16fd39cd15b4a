package com.torletor.justfriends.ui.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.followers.FollowersFragment
import com.torletor.justfriends.ui.fragments.following.FollowingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowersFollowingTest : ProfileScreens() {

    /** Opens the lists from the own profile's followers (or following) counter, once it shows [count]. */
    private fun openFromCounter(me: Login.Data, counter: Int, count: String): FollowerFollowingActivity {
        val home = openProfileTab(me).get()
        val profile = home.profileFragment()!!.requireView()
        val countView = if (counter == R.id.cl_followers) R.id.tv_followers else R.id.tv_following
        waitUntil { profile.findViewById<TextView>(countView).text.toString() == count }
        profile.findViewById<View>(counter).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FollowerFollowingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FollowerFollowingActivity::class.java, intent).setup().get()
    }

    private fun FollowerFollowingActivity.list(page: Class<*>): RecyclerView =
        supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById(R.id.rv_settings)

    @Test
    fun theFollowersCounterOpensFollowersWhereOneIsFollowedBackAndAnotherRemoved() {
        val me = newUser()
        val b = newUser()
        val c = newUser()
        follow(b, me)
        follow(c, me)
        val lists = openFromCounter(me, R.id.cl_followers, "2")
        waitUntil { lists.supportFragmentManager.fragments.any { it is FollowersFragment } }
        val followers = lists.list(FollowersFragment::class.java)
        waitUntil { followers.adapter?.itemCount == 2 }
        assertEquals(0, lists.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        val rowB = followers.row(0)
        assertEquals(b.username, rowB.findViewById<TextView>(R.id.tv_user_name).text.toString().removePrefix("@"))
        rowB.findViewById<View>(R.id.tv_follow).performClick()
        waitUntil { isFollowed(b, me) == "1" }

        followers.row(1).findViewById<View>(R.id.tv_remove).performClick()
        assertEquals(1, followers.adapter!!.itemCount)
        waitUntil { isFollowed(me, c) == "0" }
        assertEquals("1", isFollowed(me, b))
    }

    @Test
    fun theFollowingCounterOpensFollowingWhereAUserIsUnfollowedAndFollowedAgain() {
        val me = newUser()
        val b = newUser()
        follow(me, b)
        val lists = openFromCounter(me, R.id.cl_following, "1")
        waitUntil { lists.findViewById<ViewPager2>(R.id.viewPager).currentItem == 1 && lists.supportFragmentManager.fragments.any { it is FollowingFragment } }
        val following = lists.list(FollowingFragment::class.java)
        waitUntil { following.adapter?.itemCount == 1 }
        val button = following.row(0).findViewById<TextView>(R.id.tv_following)
        assertEquals("Following", button.text.toString())
        button.performClick()
        waitUntil { isFollowed(b, me) == "0" }
        val again = following.row(0).findViewById<TextView>(R.id.tv_following)
        assertEquals("Follow", again.text.toString())
        again.performClick()
        waitUntil { isFollowed(b, me) == "1" }
    }

    @Test
    fun anotherUsersFollowingListOffersNoRemovalAndItsButtonsActForTheViewer() {
        val me = newUser()
        val x = newUser()
        val y = newUser()
        follow(x, y)
        follow(y, x)
        logIn(me)
        val map = hashMapOf<String, Any>("position" to 1, "user_id" to x.id, "is_my_profile" to false)
        val lists = Robolectric.buildActivity(FollowerFollowingActivity::class.java,
            android.content.Intent().putExtra("map_data", map)).setup().get()
        waitUntil { lists.supportFragmentManager.fragments.any { it is FollowingFragment } }
        val following = lists.list(FollowingFragment::class.java)
        waitUntil { following.adapter?.itemCount == 1 }
        following.row(0).findViewById<View>(R.id.tv_following).performClick()
        waitUntil { isFollowed(y, me) == "1" }
        assertEquals("1", isFollowed(y, x))

        lists.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        waitUntil { lists.supportFragmentManager.fragments.any { it is FollowersFragment } }
        val followers = lists.list(FollowersFragment::class.java)
        waitUntil { followers.adapter?.itemCount == 1 }
        val row = followers.row(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_remove).visibility)
        row.performClick()
        val profile = shadowOf(lists).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(y.id, (profile.getSerializableExtra("map_data") as Map<*, *>)["user_id"])
    }
}
