package com.torletor.justfriends.ui.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.torletor.justfriends.R
import com.torletor.justfriends.fcm.FirebaseMessaging
import com.torletor.justfriends.ui.activity.splash.SplashActivity
import com.torletor.justfriends.utils.SP_FCM_TOKEN
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the registered messaging service, its token, and a message that arrives in the foreground. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun posted() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A message as FCM delivers it, with a notification payload when [body] is given. */
    private fun message(body: String?, title: String? = "JustFrienZ") = RemoteMessage(Bundle().apply {
        putString("from", "sender")
        putString("kind", "like")
        if (body != null) {
            putString("gcm.n.e", "1")
            if (title != null) putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }
    })

    @Test
    fun aNewTokenIsKeptAndAForegroundMessageShowsANotificationThatOpensTheApp() {
        val handlers = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        assertTrue(handlers.any { it.serviceInfo.name == FirebaseMessaging::class.java.name })

        val service = Robolectric.setupService(FirebaseMessaging::class.java)
        service.onNewToken("token-1")
        assertEquals("token-1", SharedPreferenceUtility().getData(context, SP_FCM_TOKEN, ""))

        service.onMessageReceived(message("Ann liked your post"))
        val shown = posted().single()
        assertEquals("Ann liked your post", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(context.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aMessageWithoutATitleStillShowsItsBody() {
        Robolectric.setupService(FirebaseMessaging::class.java).onMessageReceived(message("Ann follows you", title = null))
        assertEquals("Ann follows you", posted().single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aDataOnlyMessageShowsNothing() {
        Robolectric.setupService(FirebaseMessaging::class.java).onMessageReceived(message(null))
        assertTrue(posted().isEmpty())
    }
}
