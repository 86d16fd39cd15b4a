package com.torletor.justfriends.ui.live

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LiveStreamTest : AppTest() {

    @Before
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Opens home as [user] and taps the go-live button; returns the stream screen HomeFragment starts. */
    private fun openGoLive(user: Login.Data): ActivityController<AgoraActivity> {
        logIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.iv_go_live).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
    }

    private fun goLive(user: Login.Data): ActivityController<AgoraActivity> {
        val host = openGoLive(user)
        host.get().findViewById<TextView>(R.id.btn_start).performClick()
        waitUntil { host.get().findViewById<TextView>(R.id.btn_start).text == "STOP" }
        return host
    }

    @Test
    fun aUserGoesLiveFromHomeAndOthersSeeThemUntilTheyStop() {
        val me = newUser()
        val other = newUser()
        val host = goLive(me)
        assertTrue(call("get-live-users", other.id, "user_id" to other.id.toString()).contains("\"id\":${me.id}"))
        host.get().findViewById<TextView>(R.id.btn_start).performClick()
        assertTrue(host.get().isFinishing)
        host.pause().stop().destroy()
        waitUntil { !call("get-live-users", other.id, "user_id" to other.id.toString()).contains("\"id\":${me.id}") }
    }
}
