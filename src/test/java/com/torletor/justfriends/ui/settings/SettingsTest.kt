package com.torletor.justfriends.ui.settings

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.block_user.BlockedUserActivity
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.reset_password.ResetPasswordActivity
import com.torletor.justfriends.ui.activity.webview.WebviewActivity
import com.torletor.justfriends.ui.fragments.settings.SettingActivity
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Logs [user] in, opens the profile tab and taps the settings icon of its header. */
    private fun openSettings(user: Login.Data): SettingActivity {
        logIn(user)
        SharedPreferenceUtility().setData(context, SP_SELECTED_TAB, 4)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findViewById<TextView?>(R.id.tv_setting) != null }
        home.findViewById<TextView>(R.id.tv_setting).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    private fun row(settings: SettingActivity, title: Int) =
        settings.findViewById<RecyclerView>(R.id.rv_settings).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_title).text == settings.getString(title) }
        }

    /** Taps the settings row titled [title] and returns the intent it starts. */
    private fun tap(settings: SettingActivity, title: Int): Intent {
        row(settings, title).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    /** A new user's follow of [user] once the server shows [user]'s privacy as [isPublic]: the server's answer. */
    private fun followOnceShown(user: Login.Data, isPublic: String): String {
        val other = newUser()
        waitUntil { profileOf(user, other)["is_public"].asString == isPublic }
        return follow(other, user)
    }

    @Test
    fun thePrivateSwitchShowsThePrivacyAndTurnsFollowingAtOnceAndByRequest() {
        val me = newUser(public = false)
        val switch = row(openSettings(me), R.string.private_account).findViewById<SwitchCompat>(R.id.switch_private)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(SharedPreferenceUtility().getData(context, PRIVATE, true) as Boolean)
        followOnceShown(me, "Y").let { assertTrue(it, it.contains("\"Following\"")) }
        switch.performClick()
        assertTrue(SharedPreferenceUtility().getData(context, PRIVATE, false) as Boolean)
        followOnceShown(me, "N").let { assertTrue(it, it.contains("Follow request sent")) }
    }

    @Test
    fun unblockingRemovesTheUserFromTheBlockedList() {
        val me = newUser()
        val other = newUser()
        call("block-unblock-user", me.id, "user_id" to me.id.toString(), "blocked_user_id" to other.id.toString())
        val intent = tap(openSettings(me), R.string.blocked_user)
        assertEquals(BlockedUserActivity::class.java.name, intent.component!!.className)
        val blocked = Robolectric.buildActivity(BlockedUserActivity::class.java, intent).setup().get()
        val list = blocked.findViewById<RecyclerView>(R.id.rv_post)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(other.username, list.getChildAt(0).findViewById<TextView>(R.id.tv_user_name).text.removePrefix("@"))
        list.getChildAt(0).findViewById<TextView>(R.id.tv_unblock).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        waitUntil { call("blocked-user-list", me.id, "user_id" to me.id.toString()).contains("not blocked anyone") }
    }

    @Test
    fun aDoubleTapOnUnblockUnblocksThatUserOnly() {
        val me = newUser()
        for (other in listOf(newUser(), newUser()))
            call("block-unblock-user", me.id, "user_id" to me.id.toString(), "blocked_user_id" to other.id.toString())
        val intent = tap(openSettings(me), R.string.blocked_user)
        val list = Robolectric.buildActivity(BlockedUserActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.rv_post)
        waitUntil { list.adapter?.itemCount == 2 }
        fun name(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_user_name).text.removePrefix("@").toString()
        val (unblocked, kept) = name(0) to name(1)
        val unblock = list.getChildAt(0).findViewById<TextView>(R.id.tv_unblock)
        unblock.performClick()
        unblock.performClick()
        assertEquals(1, list.adapter!!.itemCount)
        waitUntil { call("blocked-user-list", me.id, "user_id" to me.id.toString()).let { kept in it && unblocked !in it } }
    }

    @Test
    fun anEmptyBlockedListShowsTheServersMessage() {
        val intent = tap(openSettings(newUser()), R.string.blocked_user)
        Robolectric.buildActivity(BlockedUserActivity::class.java, intent).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "You have not blocked anyone" }
    }

    @Test
    fun myFriendsOpensMyFriends() {
        val intent = tap(openSettings(newUser()), R.string.my_friends)
        assertEquals(MyFriendsActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun privacyPolicyOpensInTheAppsWebView() {
        val settings = openSettings(newUser())
        val intent = tap(settings, R.string.privacy)
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        assertEquals(settings.getString(R.string.privacy),
            web.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(settings.getString(R.string.privacy_policy_url),
            shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    private fun changePassword(user: Login.Data, old: String, new: String, confirm: String = new, turned: Boolean = false): ResetPasswordActivity {
        val intent = tap(openSettings(user), R.string.change_password)
        assertEquals(ResetPasswordActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().apply { if (turned) recreate() }.get()
        screen.findViewById<EditText>(R.id.tiedt_old_pwd).setText(old)
        screen.findViewById<EditText>(R.id.tiedt_new_pwd).setText(new)
        screen.findViewById<EditText>(R.id.tiedt_confirm_pwd).setText(confirm)
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        return screen
    }

    private fun logsIn(user: Login.Data, password: String) = serverLogin(user.username, password).status

    @Test
    fun changingThePasswordTakesTheOldAndTheNew() {
        val user = newUser()
        val screen = changePassword(user, "secret1", "secret2")
        waitUntil { screen.isFinishing }
        assertTrue(logsIn(user, "secret2"))
        assertFalse(logsIn(user, "secret1"))
    }

    @Test
    fun aWrongOldPasswordIsRefusedWithItsMessage() {
        val user = newUser()
        val screen = changePassword(user, "wrong1", "secret2")
        waitUntil { snackbarOf(screen) != null }
        assertEquals("Old password is incorrect", snackbarOf(screen))
        assertFalse(screen.isFinishing)
        assertTrue(logsIn(user, "secret1"))
    }

    @Test
    fun aTurnedScreenShowsTheRefusalItself() {
        val screen = changePassword(newUser(), "wrong1", "secret2", turned = true)
        waitUntil { snackbarOf(screen) == "Old password is incorrect" }
    }

    @Test
    fun aMistypedConfirmationIsRefusedAndTheOldPasswordStays() {
        val user = newUser()
        val screen = changePassword(user, "secret1", "secret2", confirm = "secret3")
        assertEquals(screen.getString(R.string.enter_valid_confirm_password), snackbarOf(screen))
        assertFalse(screen.isFinishing)
        assertTrue(logsIn(user, "secret1"))
    }

    @Test
    fun eachEmptyPasswordFieldIsNamedInTurn() {
        val screen = changePassword(newUser(), "", "")
        waitUntil { snackbarOf(screen) == screen.getString(R.string.enter_valid_old_password) }
        screen.findViewById<EditText>(R.id.tiedt_old_pwd).setText("secret1")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil { snackbarOf(screen) == screen.getString(R.string.enter_valid_new_password) }
        screen.findViewById<EditText>(R.id.tiedt_new_pwd).setText("secret2")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil { snackbarOf(screen) == screen.getString(R.string.enter_valid_confirm_password) }
    }

    @Test
    fun deletingTheAccountEndsTheSessionAndTheAccount() {
        val user = newUser()
        val settings = openSettings(user)
        row(settings, R.string.delete_account_settings).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_yes_logout).performClick()
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, startedBy(settings))
        assertTrue(settings.isFinishing)
        assertFalse(SharedPreferenceUtility().getData(context, SP_IS_LOGIN, true) as Boolean)
        assertEquals("", SharedPreferenceUtility().getData(context, SP_USER_DATA, "x"))
        var presence: Any? = null
        FirebaseDatabase.getInstance().reference.child("UserPresence").child(user.id.toString())
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { presence = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        waitUntil { presence != null }
        assertEquals("offline", presence)
        assertFalse(logsIn(user, "secret1"))
    }
}
