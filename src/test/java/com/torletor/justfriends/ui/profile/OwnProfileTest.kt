package com.torletor.justfriends.ui.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.profile_activity_post.ProfileActivityPostFragment
import com.torletor.justfriends.ui.fragments.profile_grid_post.ProfileGridPostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OwnProfileTest : ProfileScreens() {

    private fun HomeActivity.grid(): RecyclerView? =
        supportFragmentManager.fragments.filterIsInstance<ProfileGridPostFragment>().firstOrNull()?.view?.findViewById(R.id.rv_post)

    private fun HomeActivity.activityList(): RecyclerView? =
        supportFragmentManager.fragments.filterIsInstance<ProfileActivityPostFragment>().firstOrNull()?.view?.findViewById(R.id.rv_post)

    private fun HomeActivity.text(id: Int): String =
        profileFragment()!!.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileTabShowsTheServersProfileWithImagePostsInTheGridAndAllPostsInTheActivityTab() {
        val user = newUser()
        post(user, "text", "hello")
        post(user, "image", "a picture", images = 1)
        val home = openProfileTab(user).get()
        waitUntil { home.text(R.id.tv_posts) == "2" }
        assertEquals("${user.firstName} ${user.lastName}", home.text(R.id.tv_name))
        waitUntil { home.grid()?.adapter?.itemCount == 1 && home.activityList()?.adapter?.itemCount == 2 }
        assertEquals("a picture", home.activityList()!!.row(0).findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("hello", home.activityList()!!.row(1).findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun theProfileIsFetchedAgainOnResume() {
        val user = newUser()
        val controller = openProfileTab(user)
        waitUntil { controller.get().text(R.id.tv_posts) == "0" }
        call("add-bio", user.id, "bio" to "Changed elsewhere")
        controller.pause().resume()
        waitUntil { controller.get().text(R.id.tv_desk) == "Changed elsewhere" }
    }

    @Test
    fun deletingOwnPostFromTheActivityTabDeletesItOnTheServer() {
        val user = newUser()
        post(user, "text", "to be deleted")
        val home = openProfileTab(user).get()
        waitUntil { home.activityList()?.adapter?.itemCount == 1 }
        home.activityList()!!.row(0).findViewById<View>(R.id.iv_more).performClick()
        latestDialog().findViewById<View>(R.id.tv_yes_logout).performClick()
        assertEquals(0, home.activityList()!!.adapter!!.itemCount)
        waitUntil { json("get-posts", user.id, "type" to "mypost", "user_id" to user.id.toString())["message"].asString == "No posts yet" }
    }

    @Test
    fun anEmptyBioIsRefusedAndANewBioIsSavedAndShown() {
        val user = newUser()
        val home = openProfileTab(user).get()
        home.profileFragment()!!.requireView().findViewById<View>(R.id.iv_edit).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.report).setText("")
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals("Please enter bio!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.report).setText("Likes long walks")
        dialog.findViewById<View>(R.id.submit).performClick()
        waitUntil { profileOf(user, user)["bio"].asString == "Likes long walks" }
        waitUntil { home.text(R.id.tv_desk) == "Likes long walks" }
    }
}
