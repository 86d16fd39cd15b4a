package com.torletor.justfriends.ui.account

import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.register.RegisterActivity
import com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest : AccountTest() {

    private fun openRegister(): RegisterActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.cl_signup)
        return follow(login, RegisterActivity::class.java)
    }

    private fun fillForm(register: RegisterActivity, name: String) {
        type(register, R.id.tiedt_first_name, "Ana")
        type(register, R.id.tiedt_last_name, "Lopez")
        type(register, R.id.tiedt_user_name, name)
        type(register, R.id.tiedt_email, "$name@mail.test")
        type(register, R.id.tiedt_mobile_no, "9876543210")
        type(register, R.id.tiedt_password, "secret123")
    }

    @Test
    fun registeringOpensVerificationAndTheCodeFromTheLogOpensHome() {
        val name = uniqueName("ana")
        val register = openRegister()
        fillForm(register, name)
        pickPicture(register)
        tap(register, R.id.checkbox_privacy_terms)
        tap(register, R.id.tv_register)

        val verify = follow(register, VerifyOTPActivity::class.java)
        typeCode(verify, otpFor(name))
        tap(verify, R.id.tv_verify)

        waitForStart(verify, HomeActivity::class.java)
        assertTrue(SharedPreferenceUtility().getData(verify, SP_IS_LOGIN, false) as Boolean)
        assertEquals(serverLogin(name, "secret123").data.id.toString(),
            SharedPreferenceUtility().getData(verify, SP_USER_ID, ""))
    }

    @Test
    fun withoutTheTermsTickedNothingIsSent() {
        val name = uniqueName("ana")
        val register = openRegister()
        fillForm(register, name)
        tap(register, R.id.tv_register)

        assertEquals("Please accept Privacy Policy and Terms of use!!!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(register).nextStartedActivity)
        assertFalse(serverLogin(name, "secret123").status)
    }
}
