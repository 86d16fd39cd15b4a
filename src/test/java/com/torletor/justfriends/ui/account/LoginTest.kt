package com.torletor.justfriends.ui.account

import com.torletor.justfriends.ui.activity.home.HomeActivity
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
class LoginTest : AccountTest() {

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
        assertEquals("Invalid username or password", snackbar(login))
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
