package com.torletor.justfriends.ui.profile

import android.widget.TextView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileProbeTest : AppTest() {
    @Test
    fun probe() {
        val user = newUser()
        logIn(user)
        SharedPreferenceUtility().setData(RuntimeEnvironment.getApplication(), SP_SELECTED_TAB, 4)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findViewById<TextView?>(R.id.tv_edit) != null }
        Thread.sleep(1000)
        waitUntil { true }
        println("PROBE name=" + home.findViewById<TextView?>(R.id.tv_name)?.text)
    }
}
