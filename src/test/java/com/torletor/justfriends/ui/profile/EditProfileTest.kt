package com.torletor.justfriends.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.edit_profile.EditProfileActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Native graphics: the legacy shadows can't decode the picked picture the screen previews. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : ProfileScreens() {

    private fun EditProfileActivity.field(id: Int): EditText = findViewById(id)

    /** Opens the edit screen from the profile's Edit button, once its fields are filled from the server. */
    private fun openEditFromProfile(user: Login.Data, home: HomeActivity = openProfileTab(user).get(), turned: Boolean = false): EditProfileActivity {
        home.profileFragment()!!.requireView().findViewById<View>(R.id.tv_edit).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().apply { if (turned) recreate() }.get()
        waitUntil { edit.field(R.id.tiedt_email).text.toString() == "${user.username}@mail.test" }
        return edit
    }

    @Test
    fun editProfileIsFilledFromTheServerAndSavesNewValuesAndPictureWhichTheProfileThenShows() {
        val user = newUser()
        val controller = openProfileTab(user)
        val edit = openEditFromProfile(user, controller.get())
        assertEquals(user.firstName, edit.field(R.id.tiedt_first_name).text.toString())
        edit.field(R.id.tiedt_town).setText("Pune")
        edit.field(R.id.tiedt_country).setText("India")
        edit.field(R.id.tiedt_mobile_no).setText("9876543210")
        edit.field(R.id.tiedt_bio).setText("New here")

        edit.findViewById<View>(R.id.iv_edit).performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        val picture = File(edit.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        edit.findViewById<View>(R.id.tv_register).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Profile updated" }
        val saved = profileOf(user, user)
        assertEquals("Pune", saved["town"].asString)
        assertEquals("9876543210", saved["mobile_number"].asString)
        assertEquals("New here", saved["bio"].asString)
        assertNotEquals("", saved["user_image"].asString)
        val stored = Gson().fromJson(SharedPreferenceUtility().getData(edit, SP_USER_DATA, "") as String, Login.Data::class.java)
        assertEquals(saved["user_image"].asString, stored.userImage)

        controller.pause().resume()
        val profile = controller.get().profileFragment()!!.requireView()
        waitUntil { profile.findViewById<TextView>(R.id.tv_town).text.toString() == "Pune,India" }
        assertEquals("New here", profile.findViewById<TextView>(R.id.tv_desk).text.toString())
    }

    @Test
    fun invalidFieldsAreRefusedWithTheirMessageBeforeAnyRequest() {
        val user = newUser()
        val edit = openEditFromProfile(user)
        edit.field(R.id.tiedt_first_name).setText("Al")
        edit.findViewById<View>(R.id.tv_register).performClick()
        assertEquals(edit.getString(R.string.name_length_must_be_three_character), snackbarOf(edit))
        assertTrue(edit.field(R.id.tiedt_first_name).hasFocus())

        edit.field(R.id.tiedt_first_name).setText("Alice")
        edit.field(R.id.tiedt_town).setText("Pune")
        edit.field(R.id.tiedt_country).setText("India")
        edit.field(R.id.tiedt_mobile_no).setText("12345")
        edit.findViewById<View>(R.id.tv_register).performClick()
        assertEquals(edit.getString(R.string.enter_valid_mob_no), snackbarOf(edit))
        assertEquals(user.firstName, profileOf(user, user)["first_name"].asString)
    }

    @Test
    fun anEmailTakenByAnotherAccountIsRefusedWithTheServersMessageEvenOnATurnedScreen() {
        val other = newUser()
        val user = newUser()
        val edit = openEditFromProfile(user, turned = true)
        edit.field(R.id.tiedt_email).setText("${other.username}@mail.test")
        edit.field(R.id.tiedt_town).setText("Pune")
        edit.field(R.id.tiedt_country).setText("India")
        edit.field(R.id.tiedt_mobile_no).setText("9876543210")
        edit.findViewById<View>(R.id.tv_register).performClick()
        waitUntil { snackbarOf(edit) == "Email already registered" }
        assertEquals("${user.username}@mail.test", profileOf(user, user)["email"].asString)
    }
}
