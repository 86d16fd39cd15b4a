package com.torletor.justfriends.ui.live

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Going live from home, and watching from the live strip or a profile. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest : LiveTest() {

    @Test
    fun aUserGoesLiveFromHomeAndOthersSeeThemUntilTheyStop() {
        val me = newUser()
        val other = newUser()
        val host = goLive(me)
        assertTrue(liveIn(homeWithLiveStrip(other).second).contains(me.id))
        val profile = openProfileOf(me, other)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.VISIBLE }

        host.view(R.id.btn_start).performClick()
        assertTrue(host.get().isFinishing)
        close(host)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.GONE }
        // The badge reads the database; the strip reads the server, which the stop reaches on its own.
        waitUntil { offOnServer(me) }
        assertFalse(liveIn(homeWithLiveStrip(other).second).contains(me.id))
    }

    @Test
    fun withoutCameraPermissionTheScreenAsksAndStartDoesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val me = newUser()
        val host = openGoLive(me)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        host.view(R.id.btn_start).performClick()
        waitUntil { true }
        assertEquals("START", host.text(R.id.btn_start))
        assertTrue(offOnServer(me))
    }

    @Test
    fun theLiveStripLeavesOutOneselfAndUsersBehindABlock() {
        val me = newUser()
        val blocker = newUser()
        call("block-unblock-user", blocker.id, "user_id" to blocker.id.toString(), "blocked_user_id" to me.id.toString())
        goLive(me)
        assertFalse(liveIn(homeWithLiveStrip(me).second).contains(me.id))
        assertFalse(liveIn(homeWithLiveStrip(blocker).second).contains(me.id))
        assertTrue(liveIn(homeWithLiveStrip(newUser()).second).contains(me.id))
    }

    @Test
    fun aViewerFromTheLiveStripIsCountedAndSeesTheHost() {
        val me = newUser()
        val viewer = newUser()
        val (host, watching) = liveWithViewer(me, viewer)
        val counted = valueAt("LiveUsers/${me.id}/Viewers/${viewer.id}") as Map<*, *>
        assertEquals("${viewer.firstName} ${viewer.lastName}", counted["name"])
        assertEquals(1, (watching.view(R.id.remote_video_view_container) as FrameLayout).childCount)
        assertEquals(View.GONE, watching.view(R.id.btn_start).visibility)
        later(4)
        assertEquals("${viewer.firstName} ${viewer.lastName} has joined", host.text(R.id.tvuserjoin))

        close(watching)
        waitUntil { host.text(R.id.tvUserCount) == "0" }
        assertNull(valueAt("LiveUsers/${me.id}/Viewers/${viewer.id}"))
    }

    @Test
    fun whenTheHostStopsTheViewersScreenCloses() {
        val me = newUser()
        val (host, watching) = liveWithViewer(me, newUser())
        close(host)
        waitUntil { watching.get().isFinishing }
        assertNull(valueAt("LiveUsers/${me.id}/Viewers"))
    }

    @Test
    fun aViewerWatchesFromTheHostsProfile() {
        val me = newUser()
        val viewer = newUser()
        val host = goLive(me)
        val profile = openProfileOf(me, viewer)
        waitUntil { profile.view(R.id.llLiveIndicator).visibility == View.VISIBLE }
        profile.view(R.id.llLiveIndicator).performClick()
        startedScreen(profile.get())
        waitUntil { host.text(R.id.tvUserCount) == "1" }
        assertEquals("${viewer.firstName} ${viewer.lastName}",
            (valueAt("LiveUsers/${me.id}/Viewers/${viewer.id}") as Map<*, *>)["name"])
    }

    /** Whether the server has [user] not live. */
    private fun offOnServer(user: Login.Data) =
        call("get-user-status", user.id, "user_id" to user.id.toString()).contains("\"live_streaming\":\"0\"")
}
