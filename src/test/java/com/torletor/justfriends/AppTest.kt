package com.torletor.justfriends

import android.app.Activity
import android.os.Looper
import apiserver.ApiServer
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/**
 * Starts the replacement server once and points the app at it, as the app's start does.
 */
abstract class AppTest {

    companion object {
        val server: ApiServer by lazy {
            ApiServer.start(0).also { System.setProperty("justfriends.api.url", it.baseUrl()) }
        }
    }

    @Before
    fun startServer() {
        server
    }

    /** Runs the main looper until [done] holds, while the app's requests go to the server. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** The activity class that [activity] started last, or null. */
    fun startedBy(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className
}
