package com.torletor.justfriends.ui.account

import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordActivity
import com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AccountTest() {

    @Test
    fun theCodeFromTheLogResetsThePasswordAndOnlyTheNewOneLogsIn() {
        val user = newUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.tv_forgot_pwd)

        val forgot = follow(login, ForgotPasswordActivity::class.java)
        type(forgot, R.id.tiedt_email_phone, user.username)
        tap(forgot, R.id.tv_continue)

        val reset = follow(forgot, ForgotPasswordOTPActivity::class.java)
        tap(reset, R.id.tv_verify)
        assertEquals(reset.getString(R.string.enter_email_mobile_user_name), snackbar(reset))
        typeCode(reset, otpFor(user.username))
        type(reset, R.id.tiedt_password, "newsecret1")
        type(reset, R.id.tiedt_confirm_password, "newsecret2")
        tap(reset, R.id.tv_verify)
        assertEquals(reset.getString(R.string.enter_valid_confirm_password), snackbar(reset))
        type(reset, R.id.tiedt_confirm_password, "newsecret1")
        tap(reset, R.id.tv_verify)

        val loginAgain = follow(reset, LoginActivity::class.java)
        type(loginAgain, R.id.tiedt_email, user.username)
        type(loginAgain, R.id.tiedt_password, "newsecret1")
        tap(loginAgain, R.id.tv_login)
        waitForStart(loginAgain, HomeActivity::class.java)
        assertFalse(serverLogin(user.username, "secret1").status)
    }

    @Test
    fun aTurnedScreenShowsTheServersRefusal() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().recreate().get()
        type(forgot, R.id.tiedt_email_phone, uniqueName("nobody"))
        tap(forgot, R.id.tv_continue)
        waitUntil { snackbarOf(forgot) == "No account found" }
    }
}
