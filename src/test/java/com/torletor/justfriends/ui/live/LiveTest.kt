package com.torletor.justfriends.ui.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.LiveUserAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.guestID
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.Serializable
import java.time.Duration

/**
 * Steps shared by the live tests: a host and its viewers run in one process, as the Agora and
 * Realtime Database stand-ins are process-wide; each screen is opened as the app opens it.
 */
abstract class LiveTest : AppTest() {

    @Before
    fun freshDevice() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        guestID = "0"
    }

    fun <T : Activity> ActivityController<T>.view(id: Int): View = get().findViewById(id)

    fun <T : Activity> ActivityController<T>.text(id: Int) = (view(id) as TextView).text.toString()

    /** Runs the main looper's clock on by [seconds], for the screen's delayed steps. */
    fun later(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    fun startedScreen(from: Activity): ActivityController<AgoraActivity> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
    }

    /** Home as [user], and the stream screen its go-live button starts. */
    fun openGoLive(user: Login.Data): ActivityController<AgoraActivity> {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.iv_go_live).performClick()
        return startedScreen(home)
    }

    fun goLive(user: Login.Data): ActivityController<AgoraActivity> {
        val host = openGoLive(user)
        host.view(R.id.btn_start).performClick()
        waitUntil { host.text(R.id.btn_start) == "STOP" }
        return host
    }

    /** The home screen opened last. */
    lateinit var lastHome: ActivityController<HomeActivity>

    /** The live strip of [user]'s home once it has loaded. */
    fun homeWithLiveStrip(user: Login.Data): Pair<HomeActivity, RecyclerView> {
        logIn(user)
        lastHome = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = lastHome.get()
        val strip = home.findViewById<RecyclerView>(R.id.textView2)
        waitUntil { strip.adapter != null }
        return home to strip
    }

    fun liveIn(strip: RecyclerView) = (strip.adapter as LiveUserAdapter).liveUsers.map { it.id }

    /** Taps [host] in [user]'s home strip; returns the stream screen it starts. */
    fun watchFromHome(user: Login.Data, host: Login.Data): ActivityController<AgoraActivity> {
        val (home, strip) = homeWithLiveStrip(user)
        val row = liveIn(strip).indexOf(host.id)
        strip.scrollToPosition(row)
        waitUntil { strip.findViewHolderForAdapterPosition(row) != null }
        strip.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_live_image).performClick()
        return startedScreen(home)
    }

    /** [host] live and [viewer] watching, once the host counts the viewer. */
    fun liveWithViewer(host: Login.Data, viewer: Login.Data): Pair<ActivityController<AgoraActivity>, ActivityController<AgoraActivity>> {
        val hosting = goLive(host)
        val watching = watchFromHome(viewer, host)
        waitUntil { hosting.text(R.id.tvUserCount) == "1" }
        return hosting to watching
    }

    fun openProfileOf(user: Login.Data, seenBy: Login.Data): ActivityController<OtherUserProfileActivity> {
        logIn(seenBy)
        val intent = Intent(RuntimeEnvironment.getApplication(), OtherUserProfileActivity::class.java)
            .putExtra("map_data", hashMapOf<String, Any>("user_id" to user.id) as Serializable)
        return Robolectric.buildActivity(OtherUserProfileActivity::class.java, intent).setup()
    }

    fun close(screen: ActivityController<AgoraActivity>) {
        screen.pause().stop().destroy()
        waitUntil { true }
    }

    /** A quick finger stroke across [view], [dx] pixels sideways. */
    fun swipe(view: View, dx: Float) {
        val start = SystemClock.uptimeMillis()
        val x = 540f
        val y = 600f
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..4) {
            view.dispatchTouchEvent(
                MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 5, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, x + dx, y, 0))
    }
}
