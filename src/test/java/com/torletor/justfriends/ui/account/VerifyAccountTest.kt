package com.torletor.justfriends.ui.account

import android.content.Intent
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyAccountTest : AccountTest() {

    /** An account signed up by email on another device, not yet verified. */
    private fun unverifiedUser(name: String): Login.Data =
        Gson().fromJson(call("register", null, "username" to name, "email" to "$name@mail.test",
            "first_name" to "Ana", "last_name" to "Lopez", "password" to "secret123"), Login::class.java).data

    @Test
    fun anUnverifiedAccountLogsInToVerificationWithoutASession() {
        val name = uniqueName("unverified")
        val user = unverifiedUser(name)
        val login = logInWith(name, "secret123")

        val verify = follow(login, VerifyOTPActivity::class.java)
        assertEquals(user.id, (verify.intent.getSerializableExtra("map_data") as HashMap<*, *>)["user_id"])
        assertFalse(SharedPreferenceUtility().getData(login, SP_IS_LOGIN, false) as Boolean)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val name = uniqueName("unverified")
        val user = unverifiedUser(name)
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifyOTPActivity::class.java)
            .putExtra("map_data", hashMapOf<String, Any>("user_id" to user.id))
        val verify = Robolectric.buildActivity(VerifyOTPActivity::class.java, intent).setup().get()
        typeCode(verify, ((otpFor(name).toInt() + 1) % 1000000).toString().padStart(6, '0'))
        tap(verify, R.id.tv_verify)

        assertEquals("Invalid code", snackbar(verify))
        assertNull(shadowOf(verify).nextStartedActivity)
        assertFalse(SharedPreferenceUtility().getData(verify, SP_IS_LOGIN, false) as Boolean)
    }
}
