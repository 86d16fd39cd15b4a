package com.torletor.justfriends.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the chat tests share: reading the Realtime Database tree, and opening a chat as the list does. */
abstract class ChatAppTest : AppTest() {

    val database = FirebaseDatabase.getInstance().reference

    /** The device has been up a while, as elapsedRealtime is on a phone (the list's refresh throttle reads it). */
    @Before
    fun upAWhile() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    }

    /** The messages stored under Chats/<me>/<other>, in key order. */
    @Suppress("UNCHECKED_CAST")
    fun messagesAt(me: Login.Data, other: Login.Data): List<Map<String, Any>> =
        ((valueAt("Chats/${me.id}/${other.id}/messages") as Map<String, Map<String, Any>>?) ?: emptyMap())
            .toSortedMap().values.toList()

    /** [me]'s chat with [other], opened with the extras the conversation list sends. */
    fun openChat(me: Login.Data, other: Login.Data): ActivityController<ChatActivity> {
        logIn(me)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("LoggedInUser", me.id.toString())
            .putExtra("receiver", other.id.toString())
            .putExtra("receiverName", "${other.firstName} ${other.lastName}")
            .putExtra("receiverPicture", other.userImage)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    /** Types [text] into the chat's message box and taps send. */
    fun send(chat: ChatActivity, text: String) {
        chat.binding.messageBox.setText(text)
        chat.binding.ivBtnSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message text the chat shows at [position]. */
    fun textOf(chat: ChatActivity, position: Int): String =
        row(chat.binding.recyclerView, position).findViewById<TextView>(R.id.message).text.toString()

    /** The row view at [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
