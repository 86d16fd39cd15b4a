package com.torletor.justfriends.ui.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.sendMessageData.MessageModel
import com.torletor.justfriends.ui.activity.conversations.ConversationActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** Text messages between two users, both played in this one run. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest : ChatAppTest() {

    /** The address of an HTML page [from] sent [to] as a file, as another device uploads it. */
    private fun sharedPage(from: Login.Data, to: Login.Data, html: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sender_id", from.id.toString())
            .addFormDataPart("receiver_id", to.id.toString())
            .addFormDataPart("type", "file")
            .addFormDataPart("file", "page.html", html.toRequestBody("text/html".toMediaType()))
            .build()
        val request = Request.Builder().url(server.baseUrl() + "send-message").post(body).build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(reply, MessageModel::class.java).data.file
    }

    @Test
    fun aTextMessageIsWrittenOnBothSidesAndSentToTheServer() {
        val me = newUser()
        val friend = newUser()
        val chat = openChat(me, friend).get()
        assertTrue(chat.initateChat)
        chat.findViewById<View>(R.id.iv_btn_send).performClick()
        send(chat, "hello there")

        waitUntil { messagesAt(friend, me).size == 1 }
        assertEquals(listOf("hello there"), messagesAt(me, friend).map { it["text"] })
        val theirs = messagesAt(friend, me).single()
        assertEquals("text", theirs["type"])
        assertEquals(me.id.toString(), theirs["senderId"])
        assertEquals("hello there", valueAt("Chats/${friend.id}/${me.id}/lastMsg"))
        waitUntil { call("get-chat-users", friend.id, "user_id" to friend.id.toString()).contains("\"chat\":\"hello there\"") }
        // The first message starts the chat (initiate-chat) once it shows in the list; an empty box sent nothing.
        waitUntil { chat.adapter.itemCount == 1 && !chat.initateChat }
        assertEquals("hello there", textOf(chat, 0))
    }

    @Test
    fun aLinkInATextShowsThePagesPreviewWhichOpensIt() {
        val me = newUser()
        val friend = newUser()
        val page = sharedPage(friend, me, "<html><head><title>Picnic plans</title></head><body></body></html>")
        val chat = openChat(me, friend).get()
        send(chat, "look at $page")
        waitUntil { chat.adapter.itemCount == 1 }
        waitUntil { row(chat.binding.recyclerView, 0).findViewById<View>(R.id.richLinkView).visibility == View.VISIBLE }

        row(chat.binding.recyclerView, 0).findViewById<View>(R.id.richLinkView).performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(page, open.dataString)
    }

    @Test
    fun theUnreadCountShowsInTheOthersListUntilTheyOpenTheChatWhichMarksItSeen() {
        val me = newUser()
        val friend = newUser()
        val mine = openChat(me, friend).get()
        send(mine, "one")
        send(mine, "two")
        waitUntil { valueAt("Chats/${friend.id}/${me.id}/msgCount") == 2L }
        assertFalse(mine.adapter.seen)

        logIn(friend)
        val list = Robolectric.buildActivity(ConversationActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.img_message_delete)
        waitUntil { list.adapter!!.itemCount == 1 }
        val count = row(list, 0).findViewById<TextView>(R.id.count)
        waitUntil { count.text.toString() == "2" && count.visibility == View.VISIBLE }

        val theirs = openChat(friend, me).get()
        waitUntil { theirs.adapter.itemCount == 2 }
        assertEquals(listOf("one", "two"), listOf(textOf(theirs, 0), textOf(theirs, 1)))
        assertEquals(1, theirs.adapter.getItemViewType(0))
        assertEquals(0L, valueAt("Chats/${friend.id}/${me.id}/msgCount"))
        waitUntil { mine.adapter.seen && count.visibility == View.GONE }
    }

    @Test
    fun aLongPressDeletesOnlyOnesOwnMessageAndOnBothSides() {
        val me = newUser()
        val friend = newUser()
        val theirs = openChat(friend, me).get()
        send(theirs, "fine")
        val mine = openChat(me, friend).get()
        waitUntil { mine.adapter.itemCount == 1 }
        send(mine, "oops")
        waitUntil { mine.adapter.itemCount == 2 && theirs.adapter.itemCount == 2 }

        row(mine.binding.recyclerView, 0).performLongClick()
        assertNull(ShadowAlertDialog.getLatestDialog())
        row(mine.binding.recyclerView, 1).performLongClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { messagesAt(friend, me).last()["type"] == "deleted" }
        assertEquals(listOf("text", "deleted"), messagesAt(me, friend).map { it["type"] })
        assertEquals("*Last Message Was Deleted", valueAt("Chats/${me.id}/${friend.id}/lastMsg"))
        assertEquals("*Last Message Was Deleted", valueAt("Chats/${friend.id}/${me.id}/lastMsg"))
        waitFor { theirs.adapter.itemCount == 2 && textOf(theirs, 1) == "This Message was deleted" }
        assertEquals("fine", textOf(theirs, 0))
    }
}
