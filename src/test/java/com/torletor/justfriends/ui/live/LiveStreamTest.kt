package com.torletor.justfriends.ui.live

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.Serializable
import java.time.Duration

/** Going live and watching, through the home strip and profiles, against the server and the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest : AppTest() {

    @Before
    fun freshDevice() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        guestID = "0"
    }

    private fun <T : android.app.Activity> ActivityController<T>.view(id: Int): View = get().findViewById(id)

    private fun <T : android.app.Activity> ActivityController<T>.text(id: Int) =
        (view(id) as TextView).text.toString()

    /** Runs the main looper's clock on by [seconds], for the screen's delayed steps. */
    private fun later(seconds: Long) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The value stored at [path] in the Realtime Database stand-in. */
    private fun dbValue(path: String): Any? {
        var value: Any? = null
        var read = false
        val ref = FirebaseDatabase.getInstance().reference.child(path)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value; read = true
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        ref.addValueEventListener(listener)
        waitUntil { read }
        ref.removeEventListener(listener)
        return value
    }

    /** Home as [user], and the stream screen its go-live button starts. */
    private fun openGoLive(user: Login.Data): ActivityController<AgoraActivity> {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.iv_go_live).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
    }

    private fun goLive(user: Login.Data): ActivityController<AgoraActivity> {
        val host = openGoLive(user)
        host.view(R.id.btn_start).performClick()
        waitUntil { host.text(R.id.btn_start) == "STOP" }
        return host
    }

    /** Home as [user] once the live strip has loaded. */
    private fun homeWithLiveStrip(user: Login.Data): Pair<HomeActivity, RecyclerView> {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val strip = home.findViewById<RecyclerView>(R.id.textView2)
        waitUntil { strip.adapter != null }
        return home to strip
    }

    private fun liveIn(strip: RecyclerView) = (strip.adapter as LiveUserAdapter).liveUsers.map { it.id }

    /** Taps [host] in [user]'s home strip; returns the stream screen it starts. */
    private fun watchFromHome(user: Login.Data, host: Login.Data): ActivityController<AgoraActivity> {
        val (home, strip) = homeWithLiveStrip(user)
        val row = (strip.adapter as LiveUserAdapter).liveUsers.indexOfFirst { it.id == host.id }
        strip.scrollToPosition(row)
        waitUntil { strip.findViewHolderForAdapterPosition(row) != null }
        strip.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_live_image).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
    }

    private fun profileOf(user: Login.Data, seenBy: Login.Data): ActivityController<OtherUserProfileActivity> {
        logIn(seenBy)
        val intent = Intent(RuntimeEnvironment.getApplication(), OtherUserProfileActivity::class.java)
            .putExtra("map_data", hashMapOf<String, Any>("user_id" to user.id) as Serializable)
        return Robolectric.buildActivity(OtherUserProfileActivity::class.java, intent).setup()
    }

    private fun close(screen: ActivityController<AgoraActivity>) {
        screen.pause().stop().destroy()
        waitUntil { true }
    }

    @Test
    fun aUserGoesLiveFromHomeAndOthersSeeThemUntilTheyStop() {
        val me = newUser()
        val other = newUser()
        val host = goLive(me)
        assertTrue(liveIn(homeWithLiveStrip(other).second).contains(me.id))
        val profile = profileOf(me, other)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.VISIBLE }

        host.view(R.id.btn_start).performClick()
        assertTrue(host.get().isFinishing)
        close(host)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.GONE }
        assertFalse(liveIn(homeWithLiveStrip(other).second).contains(me.id))
    }

    @Test
    fun aViewerFromTheLiveStripIsCountedAndSeesTheHost() {
        val me = newUser()
        val viewer = newUser()
        val host = goLive(me)
        val watching = watchFromHome(viewer, me)
        waitUntil { host.text(R.id.tvUserCount) == "1" }
        assertEquals(viewer.firstName, (dbValue("LiveUsers/${me.id}/Viewers/${viewer.id}") as Map<*, *>)["name"].toString().split(" ")[0])
        assertEquals(View.VISIBLE, watching.view(R.id.remote_video_view_container).visibility)
        assertEquals(1, (watching.view(R.id.remote_video_view_container) as FrameLayout).childCount)
        later(4)
        assertEquals("${viewer.firstName} ${viewer.lastName} has joined", host.text(R.id.tvuserjoin))

        close(watching)
        waitUntil { host.text(R.id.tvUserCount) == "0" }
        assertNull(dbValue("LiveUsers/${me.id}/Viewers/${viewer.id}"))
    }

    @Test
    fun whenTheHostStopsTheViewersScreenCloses() {
        val me = newUser()
        val host = goLive(me)
        val watching = watchFromHome(newUser(), me)
        waitUntil { host.text(R.id.tvUserCount) == "1" }
        close(host)
        waitUntil { watching.get().isFinishing }
    }

    @Test
    fun aViewerWatchesFromTheHostsProfile() {
        val me = newUser()
        val viewer = newUser()
        val host = goLive(me)
        val profile = profileOf(me, viewer)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.VISIBLE }
        profile.view(R.id.llLiveIndicator).performClick()
        val intent = shadowOf(profile.get()).nextStartedActivity
        assertEquals(2, intent.getIntExtra("Type", -1))
        Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
        waitUntil { host.text(R.id.tvUserCount) == "1" }
        assertNotNull(dbValue("LiveUsers/${me.id}/Viewers/${viewer.id}"))
    }
}
