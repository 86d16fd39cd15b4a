package com.torletor.justfriends.ui.home

import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.home.HomeActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** What the home tests share: posts made by other devices, and the home screen's feed. */
abstract class FeedTest : AppTest() {

    companion object {
        /** A 1x1 PNG, as a picked photo would be uploaded. */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }

    /** [author] posts as the create-post screen does: text, pictures, a recording and/or a video. */
    fun post(author: Login.Data, type: String, text: String = "", images: Int = 0, audio: Boolean = false,
             video: Boolean = false): PostBean.Data {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", author.id.toString())
            .addFormDataPart("type", type)
            .addFormDataPart("text", text)
        repeat(images) { body.addFormDataPart("image[]", "photo$it.png", PNG.toRequestBody("image/png".toMediaType())) }
        if (audio) {
            body.addFormDataPart("audio", "voice.m4a", ByteArray(64).toRequestBody("audio/mp4".toMediaType()))
            body.addFormDataPart("audio_time", "00:03")
        }
        if (video) body.addFormDataPart("video", "clip.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))
        val request = Request.Builder().url(server.baseUrl() + "create-post").post(body.build())
            .header("User-Id", author.id.toString()).build()
        OkHttpClient().newCall(request).execute().close()
        return postsOf(author, author).first()
    }

    /** [owner]'s posts, newest first, as [asker] sees them on the server. */
    fun postsOf(owner: Login.Data, asker: Login.Data): List<PostBean.Data> =
        Gson().fromJson(call("get-posts", asker.id, "type" to "mypost", "user_id" to owner.id.toString()),
            PostBean::class.java).data ?: emptyList()

    /** Opens home as [user] and waits until the friends feed has [rows] rows. */
    fun openHome(user: Login.Data, rows: Int = 1): HomeActivity {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { feed(home).adapter?.itemCount == rows }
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
