package com.torletor.justfriends

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import apiserver.ApiServer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the replacement server once and points the app at it, as the app's start does; keeps what
 * the server prints, so a test can read a one-time code from its log as a user would.
 */
abstract class AppTest {

    companion object {
        private val log = ByteArrayOutputStream()
        private val names = AtomicInteger()

        /** A 1x1 PNG, as a picked photo would be uploaded. */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

        val server: ApiServer by lazy {
            val out = System.out
            System.setOut(PrintStream(object : java.io.OutputStream() {
                override fun write(b: Int) {
                    synchronized(log) { log.write(b) }
                    out.write(b)
                }
            }, true))
            // Addresses the code names outside this machine (a social profile picture) go to a
            // closed local port instead of leaving it.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", "9")
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", "9")
            System.setProperty("http.nonProxyHosts", "localhost|127.*")
            ApiServer.start(0).also { System.setProperty("justfriends.api.url", it.baseUrl()) }
        }
    }

    @Before
    fun startServer() {
        server
    }

    /** A user name no other test has used. */
    fun uniqueName(prefix: String) = "$prefix${System.nanoTime() % 100000}${names.incrementAndGet()}"

    /** The last one-time code the server printed for [username]. */
    fun otpFor(username: String): String =
        Regex("OTP for user \\d+ \\($username\\): (\\d+)").findAll(synchronized(log) { log.toString() })
            .last().groupValues[1]

    /** Runs the main looper until [done] holds, while the app's requests go to the server; a view not there yet counts as not done. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val met = try { done() } catch (e: RuntimeException) { if (System.currentTimeMillis() > end) throw e else false }
            if (met) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Like waitUntil, and lets the screen's clock run too, so frames, animations and delayed posts happen. */
    fun waitFor(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** The activity class that [activity] started last, or null. */
    fun startedBy(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /** Calls the server directly, as another device would. */
    fun call(path: String, headerUser: Int? = null, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(form)
            .apply { if (headerUser != null) header("User-Id", headerUser.toString()) }.build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** [follower] follows [followed] on the server (a request where the account is private); the server's answer. */
    fun follow(follower: Login.Data, followed: Login.Data): String =
        call("follow-request", follower.id, "user_id" to follower.id.toString(), "user_id1" to followed.id.toString())

    /** A server answer as JSON. */
    fun json(path: String, headerUser: Int, vararg fields: Pair<String, String>): JsonObject =
        JsonParser.parseString(call(path, headerUser, *fields)).asJsonObject

    /** [user]'s profile as [asker] sees it on the server. */
    fun profileOf(user: Login.Data, asker: Login.Data): JsonObject =
        json("get-other-profile", asker.id, "user_id1" to user.id.toString(), "user_id" to asker.id.toString())
            .getAsJsonObject("data")

    /** The value stored at [path] in the Realtime Database stand-in now (a map for a node), or null. */
    fun valueAt(path: String): Any? {
        var value: Any? = null
        var read = false
        val ref = FirebaseDatabase.getInstance().reference.child(path)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
                read = true
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        ref.addValueEventListener(listener)
        waitUntil { read }
        ref.removeEventListener(listener)
        return value
    }

    /** A verified account made on the server, as a social sign-up makes it. */
    fun newUser(name: String = uniqueName("user"), public: Boolean = true): Login.Data {
        val login = Gson().fromJson(call("social-register", null, "username" to name, "email" to "$name@mail.test",
            "first_name" to name, "last_name" to "Test", "password" to "secret1", "social_id" to name,
            "type" to "google"), Login::class.java)
        if (public) return login.data
        call("update-public-private", login.data.id, "user_id" to login.data.id.toString(), "is_public" to "N")
        return serverLogin(name, "secret1").data
    }

    /** The server's answer to a log-in from another device. */
    fun serverLogin(name: String, password: String): Login =
        Gson().fromJson(call("login", null, "username" to name, "password" to password), Login::class.java)

    /** The text of the snackbar [activity] showed last, or null while it has shown none. */
    fun snackbarOf(activity: BaseActivity): String? = runCatching {
        activity.snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }.getOrNull()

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

    /** Saves [user] as the session, as the log-in screen does. */
    fun logIn(user: Login.Data) {
        val context = RuntimeEnvironment.getApplication()
        SharedPreferenceUtility().setData(context, SP_USER_DATA, Gson().toJson(user))
        SharedPreferenceUtility().setData(context, SP_IS_LOGIN, true)
        SharedPreferenceUtility().setData(context, SP_USER_ID, user.id.toString())
        SharedPreferenceUtility().setData(context, PRIVATE, user.isPublic() != "Y")
    }
}
