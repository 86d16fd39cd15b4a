package com.torletor.justfriends.ui.discover

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The make-friends tab: a stack of user cards, skipped to the left or sent a follow request to the right. */
@RunWith(RobolectricTestRunner::class)
class MakeFriendsTest : ScreenTest() {

    private fun name(user: Login.Data) = user.firstName + " " + user.lastName

    /** The card on top of the stack. */
    private fun top(stack: CardStackView): View = stack.getChildAt(stack.childCount - 1)

    /** Taps [button] on the top card and lets the card fly off. */
    private fun tap(stack: CardStackView, button: Int) {
        top(stack).findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun skipPassesAUserByAndAddFriendSendsAFollowRequest() {
        val me = newUser()
        val users = (1..5).map { newUser() }
        val home = openTab(me, 1)
        val stack = home.findViewById<CardStackView>(R.id.card_stack_view)
        waitFor { (stack.adapter?.itemCount ?: 0) > 5 && stack.childCount > 0 }
        assertEquals(1, stack.adapter!!.getItemViewType(5))
        assertEquals(name(users[4]), top(stack).findViewById<TextView>(R.id.userName).text.toString())

        tap(stack, R.id.btn_skip)
        assertEquals(name(users[3]), top(stack).findViewById<TextView>(R.id.userName).text.toString())
        tap(stack, R.id.btn_add_friend)
        waitFor { users[3].id in followingOf(me) }
        assertFalse(users[4].id in followingOf(me))
        assertEquals(name(users[2]), top(stack).findViewById<TextView>(R.id.userName).text.toString())
    }
}
