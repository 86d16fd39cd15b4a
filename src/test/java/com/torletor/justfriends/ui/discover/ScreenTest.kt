package com.torletor.justfriends.ui.discover

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.torletor.justfriends.ui.activity.home.HomeActivity

/**
 * What the discover and notification tests share: the follows and requests the server then holds,
 * and a user's taps on the home tabs, lists and popup menus.
 */
abstract class ScreenTest : AppTest() {

    companion object {
        private val TABS = listOf(R.id.tab_home, R.id.tab_make_friends, R.id.tab_discover_post,
            R.id.tab_notification, R.id.tab_profile)
    }

    /** The ids of the users [user] follows. */
    fun followingOf(user: Login.Data): List<Int> =
        rows(call("following-list", user.id, "user_id" to user.id.toString(), "user_id1" to user.id.toString()))
            .map { it.get("id").asInt }

    /** The ids of the users waiting for [user] to accept them. */
    fun requestsTo(user: Int): List<Int> =
        rows(call("user-list", user, "user_id" to user.toString(), "type" to "pending_follower"))
            .map { it.get("id").asInt }

    private fun rows(answer: String): List<JsonObject> =
        JsonParser.parseString(answer).asJsonObject.getAsJsonArray("data")?.map { it.asJsonObject } ?: emptyList()

    /** Home as [user], switched to the tab at [position] as a tap on it does. */
    fun openTab(user: Login.Data, position: Int): HomeActivity {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        waitFor { home.findNavController(R.id.navHostFragment).currentDestination?.id == TABS[position] }
        return home
    }

    /** The row shown at [position], scrolled into view. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the item titled [title] in the popup menu on screen. */
    fun clickPopupItem(title: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val windows = Class.forName("android.view.WindowManagerGlobal")
        val roots = windows.getDeclaredField("mViews").apply { isAccessible = true }
            .get(windows.getMethod("getInstance").invoke(null)) as List<*>
        for (root in roots.reversed()) {
            val list = listIn(root as View) ?: continue
            for (i in 0 until list.adapter.count) {
                if ((list.adapter.getItem(i) as? MenuItem)?.title?.toString() == title) {
                    list.performItemClick(null, i, list.adapter.getItemId(i))
                    shadowOf(Looper.getMainLooper()).idle()
                    return
                }
            }
        }
        throw AssertionError("no popup menu item $title")
    }

    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }
}
