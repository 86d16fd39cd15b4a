package com.torletor.justfriends.ui

import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    @Test
    fun withoutASavedLoginTheLauncherOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertNotNull(login.findViewById(R.id.tiedt_email))
        assertNotNull(login.findViewById(R.id.tiedt_password))
        assertNotNull(login.findViewById(R.id.tv_login))
    }
}
