package com.torletor.justfriends.ui.account

import android.widget.EditText
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.register.RegisterActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The stand-in sign-in services answer with a user of their own, always the same one per provider. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialLoginTest : AccountTest() {

    private fun signInWithFacebook(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.btn_facebook)
        val facebook = shadowOf(login).nextStartedActivityForResult
        answerWithScreen(login, facebook.intent, facebook.requestCode)
        return login
    }

    private fun signInWithGoogle(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.btn_gmail)
        waitUntil { shadowOf(login).lastIntentSenderRequest != null }
        answerWithScreen(login, shadowOf(login).nextStartedActivity, shadowOf(login).lastIntentSenderRequest.requestCode)
        return login
    }

    @Test
    fun anUnknownFacebookUserSignsUpOnTheRegisterFormPrefilledThenGoesStraightHome() {
        val register = follow(signInWithFacebook(), RegisterActivity::class.java)
        assertEquals("facebook.user@example.com", register.findViewById<EditText>(R.id.tiedt_email).text.toString())
        assertEquals("Facebook", register.findViewById<EditText>(R.id.tiedt_first_name).text.toString())
        assertEquals("User", register.findViewById<EditText>(R.id.tiedt_last_name).text.toString())
        type(register, R.id.tiedt_user_name, uniqueName("fb"))
        type(register, R.id.tiedt_mobile_no, "9876543210")
        type(register, R.id.tiedt_password, "secret123")
        pickPicture(register)
        tap(register, R.id.checkbox_privacy_terms)
        tap(register, R.id.tv_register)
        waitForStart(register, HomeActivity::class.java)
        assertTrue(SharedPreferenceUtility().getData(register, SP_IS_LOGIN, false) as Boolean)

        waitForStart(signInWithFacebook(), HomeActivity::class.java)
    }

    @Test
    fun aGoogleUserIsSentToRegisterUntilTheServerKnowsThemThenHome() {
        val fields = waitForStart(signInWithGoogle(), RegisterActivity::class.java)
            .getSerializableExtra("map_data") as HashMap<*, *>
        assertEquals("GOOGLE", fields["type"])
        call("social-register", null, "username" to uniqueName("g"), "email" to fields["email"] as String,
            "first_name" to "Google", "last_name" to "User", "password" to "secret123",
            "social_id" to fields["social_id"] as String, "type" to "GOOGLE")

        waitForStart(signInWithGoogle(), HomeActivity::class.java)
    }
}
