package com.torletor.justfriends.ui.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import com.torletor.justfriends.ui.activity.conversations.ConversationActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConversationListTest : ChatAppTest() {

    /** [from] writes to [to] as its device does: the server's send-message and the conversation node. */
    private fun message(from: Login.Data, to: Login.Data, text: String) {
        call("send-message", from.id, "sender_id" to from.id.toString(), "receiver_id" to to.id.toString(),
            "type" to "text", "text" to text)
        database.child("Chats/${to.id}/${from.id}").updateChildren(
            mapOf("lastMsg" to text, "lastMsgTime" to System.currentTimeMillis()))
    }

    private fun openList(me: Login.Data): ConversationActivity {
        logIn(me)
        return Robolectric.buildActivity(ConversationActivity::class.java).setup().get()
    }

    private fun listOf(activity: ConversationActivity) = activity.findViewById<RecyclerView>(R.id.img_message_delete)

    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.username).text.toString() }

    @Test
    fun theHomeHeadersChatIconOpensTheConversationList() {
        logIn(newUser())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.iv_chat).performClick()
        assertEquals(ConversationActivity::class.java.name, startedBy(home))
    }

    @Test
    fun theListShowsMyChatsAndATapOpensThatChat() {
        val me = newUser()
        val friend = newUser()
        message(friend, me, "see you at eight")
        val activity = openList(me)
        val list = listOf(activity)
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = row(list, 0)
        assertEquals("${friend.firstName} ${friend.lastName}", row.findViewById<TextView>(R.id.username).text.toString())
        waitUntil { row.findViewById<TextView>(R.id.lastMsg).text.toString() == "see you at eight" }

        row.findViewById<android.view.View>(R.id.cv_message).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals(me.id.toString(), intent.getStringExtra("LoggedInUser"))
        assertEquals(friend.id.toString(), intent.getStringExtra("receiver"))
        assertEquals("${friend.firstName} ${friend.lastName}", intent.getStringExtra("receiverName"))
    }

    @Test
    fun theSearchBoxNarrowsTheList() {
        val me = newUser()
        val anna = newUser(uniqueName("anna"))
        val bert = newUser(uniqueName("bert"))
        message(anna, me, "hi")
        message(bert, me, "hello")
        val activity = openList(me)
        val list = listOf(activity)
        waitUntil { list.adapter!!.itemCount == 2 }

        activity.findViewById<EditText>(R.id.searchBox).setText(bert.username)
        activity.findViewById<android.view.View>(R.id.iv_btn_search).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("${bert.firstName} ${bert.lastName}"), names(list))

        // An empty search reopens the screen, which lists everything again.
        activity.findViewById<EditText>(R.id.searchBox).setText("")
        activity.findViewById<android.view.View>(R.id.iv_btn_search).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(ConversationActivity::class.java.name, startedBy(activity))
    }

    @Test
    fun aNewChatInTheDatabaseRefreshesTheList() {
        val me = newUser()
        val list = listOf(openList(me))
        waitUntil { list.adapter!!.itemCount == 0 && list.visibility == android.view.View.VISIBLE }
        message(newUser(), me, "are you there?")
        waitFor { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun aListPausedWithoutStoppingStillRefreshesWhenItResumes() {
        val me = newUser()
        logIn(me)
        val controller = Robolectric.buildActivity(ConversationActivity::class.java).setup()
        val list = listOf(controller.get())
        waitUntil { list.adapter!!.itemCount == 0 && list.visibility == android.view.View.VISIBLE }
        // The refresh that the first read of the chats schedules is over before the pause.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        controller.pause().resume()
        message(newUser(), me, "are you there?")
        waitFor { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun aRowDroppedByARefreshStopsListeningToItsChat() {
        val me = newUser()
        val friend = newUser()
        message(friend, me, "first")
        val list = listOf(openList(me))
        waitUntil { list.adapter!!.itemCount == 1 }
        row(list, 0)
        fun shown(text: String) = ShadowLog.getLogsForTag("Con_Adapter").count { it.msg.contains("value = $text ") }
        // The write refreshes the list a second later, and the new row reads the message again.
        message(friend, me, "second")
        waitFor { shown("second") == 2 }
        message(friend, me, "third")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, shown("third"))
    }

    @Test
    fun aLongPressDeletesTheChatHereAndOnTheServer() {
        val me = newUser()
        val friend = newUser()
        message(friend, me, "bye")
        val activity = openList(me)
        val list = listOf(activity)
        waitUntil { list.adapter!!.itemCount == 1 }

        row(list, 0).findViewById<android.view.View>(R.id.cv_message).performLongClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertNull(valueAt("Chats/${me.id}/${friend.id}"))
        assertFalse(call("get-chat-users", me.id, "user_id" to me.id.toString()).contains("\"id\":\"${friend.id}\""))
        // The friend's list keeps the chat.
        assertTrue(call("get-chat-users", friend.id, "user_id" to friend.id.toString()).contains("\"id\":\"${me.id}\""))
    }
}
