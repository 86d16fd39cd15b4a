package com.torletor.justfriends.ui.account

import android.widget.EditText
import android.widget.TextView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.splash.SplashActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun logInWith(name: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.tiedt_email).setText(name)
        login.findViewById<EditText>(R.id.tiedt_password).setText(password)
        login.findViewById<TextView>(R.id.tv_login).performClick()
        return login
    }

    @Test
    fun aVerifiedUserLogsInAndTheLauncherThenOpensHome() {
        val user = newUser()
        val login = logInWith(user.username, "secret1")
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, startedBy(login))
        assertTrue(SharedPreferenceUtility().getData(login, SP_IS_LOGIN, false) as Boolean)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, startedBy(splash))
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        val user = newUser()
        val login = logInWith(user.username, "wrong-password")
        waitUntil { login.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Invalid username or password",
            login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
