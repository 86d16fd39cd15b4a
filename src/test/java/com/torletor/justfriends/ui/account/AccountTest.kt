package com.torletor.justfriends.ui.account

import com.torletor.justfriends.ui.activity.base.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Steps through the account screens as a user does: typing, tapping, and following the screens the app opens. */
abstract class AccountTest : AppTest() {

    /** Waits until the screen the app started last is [screen], and gives the intent it was started with. */
    fun waitForStart(from: Activity, screen: Class<out Activity>): Intent {
        waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == screen.name }
        return shadowOf(from).nextStartedActivity
    }

    /** Waits until [from] has started [screen], then opens it with the intent the app sent. */
    fun <T : Activity> follow(from: Activity, screen: Class<T>): T =
        Robolectric.buildActivity(screen, waitForStart(from, screen)).setup().get()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun tap(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id).performClick()

    /** Types a one-time code into the code field of the OTP screens. */
    fun typeCode(activity: Activity, code: String) =
        (activity.findViewById<ViewGroup>(R.id.otp_view).getChildAt(0) as EditText).setText(code)

    /** The text of the snackbar [activity] shows, once it shows one. */
    fun snackbar(activity: BaseActivity): String {
        waitUntil { snackbarOf(activity) != null }
        return snackbarOf(activity)!!
    }

    /** Taps the profile picture and answers the image picker with a picture, as the picker answers. */
    fun pickPicture(activity: Activity) {
        tap(activity, R.id.iv_profile)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val picture = File(activity.cacheDir, "picked.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /** Runs the stand-in sign-in screen [intent] opens and hands its answer back to [activity]. */
    fun answerWithScreen(activity: Activity, intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        shadowOf(activity).callOnActivityResult(requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    fun logInWith(name: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.tiedt_email, name)
        type(login, R.id.tiedt_password, password)
        tap(login, R.id.tv_login)
        return login
    }
}
