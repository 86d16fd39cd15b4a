/*
 * Handles Firebase Cloud Messaging callbacks for the app. onNewToken saves each new registration
 * token in shared preferences under SP_FCM_TOKEN. onMessageReceived passes only the notification
 * part of a message to sendNotification, so a message without one posts nothing. sendNotification
 * builds a notification that opens SplashActivity when tapped, creates its channel on Android O
 * and later, and posts it through NotificationManager.
 */
package com.torletor.justfriends.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.splash.SplashActivity
import com.torletor.justfriends.utils.NotificationUtility
import com.torletor.justfriends.utils.SP_FCM_TOKEN
import com.torletor.justfriends.utils.SharedPreferenceUtility

class FirebaseMessaging : FirebaseMessagingService() {

    val TAG = "FirebaseMessaging"

    override fun onNewToken(token: String) {
        super.onNewToken(token);
        // Each call overwrites the token saved before, so the stored value is the latest one
        // delivered here.
        SharedPreferenceUtility().setData(this,SP_FCM_TOKEN,token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // orEmpty turns a null title or body into an empty string, so sendNotification never
        // receives null.
        remoteMessage.notification?.let { sendNotification(it.title.orEmpty(), it.body.orEmpty()) }
    }

    private fun sendNotification(messageTitle: String, messageBody: String) {
        val intent = Intent(this, SplashActivity::class.java);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with an equal intent gives back the same PendingIntent each time. An app
        // targeting Android 12 or later must pass an explicit mutability flag such as
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        val channelId = getString(R.string.default_notification_channel_id);
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification2)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent);
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, and below that the builder ignores the
        // channel id. Creating a channel that already exists does not reset the user's settings
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Basic Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Basic Channel Description"
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(
            NotificationUtility.NotificationID.id,
            notificationBuilder.build()
        )
    }
}
