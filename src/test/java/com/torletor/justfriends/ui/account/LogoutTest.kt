package com.torletor.justfriends.ui.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.fragments.settings.SettingActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LogoutTest : AccountTest() {

    @Test
    fun logOutFromSettingsClearsTheSessionAndOpensLogin() {
        logIn(newUser())
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.rv_settings)
        val logout = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == settings.getString(R.string.logout_settings) }
        logout.findViewById<android.view.View>(R.id.cl_settings).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_yes_logout).performClick()

        follow(settings, LoginActivity::class.java)
        assertFalse(SharedPreferenceUtility().getData(settings, SP_IS_LOGIN, true) as Boolean)
        assertEquals("", SharedPreferenceUtility().getData(settings, SP_USER_DATA, "x"))
    }
}
