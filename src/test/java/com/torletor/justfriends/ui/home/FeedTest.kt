package com.torletor.justfriends.ui.home

import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home tests share: the home screen's feed and its rows' menus. */
abstract class FeedTest : AppTest() {

    /**
     * Opens home as [user] and waits until the friends feed has [rows] rows and the live strip has
     * answered too: each answer re-enables the whole screen, the rows' own buttons included.
     */
    fun openHome(user: Login.Data, rows: Int = 1): HomeActivity {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil {
            feed(home).adapter?.itemCount == rows && home.findViewById<RecyclerView>(R.id.textView2).adapter != null
        }
        return home
    }

    fun feed(home: HomeActivity): RecyclerView = home.findViewById(R.id.rv_post)

    /** The row shown at [position], scrolled into view. */
    fun row(home: HomeActivity, position: Int): View {
        val feed = feed(home)
        feed.scrollToPosition(position)
        waitUntil { feed.findViewHolderForAdapterPosition(position) != null }
        return feed.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks [itemId] in the popup menu shown last, as a tap on it would. */
    fun choose(itemId: Int) {
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = content as? ListView ?: content.findViewById(android.R.id.list)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
    }
}
