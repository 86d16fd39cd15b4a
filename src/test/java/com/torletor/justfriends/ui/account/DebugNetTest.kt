package com.torletor.justfriends.ui.account

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DebugNetTest {
    @Test
    fun net() {
        val c = URL("https://graph.facebook.com/100000000000001/picture?width=500&width=500").openConnection() as HttpURLConnection
        try {
            c.connect()
            System.out.println("DEBUGNET " + c.javaClass + " code=" + c.responseCode + " headers=" + c.headerFields)
        } catch (e: Exception) { System.out.println("DEBUGNET fail " + c.javaClass + " " + e) }
    }
}
