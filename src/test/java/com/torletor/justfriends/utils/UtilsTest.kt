package com.torletor.justfriends.utils

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommonResponseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesKeepEachType() {
        val sp = SharedPreferenceUtility()
        assertEquals("", sp.getData(context, SP_USER_ID, "") as String)
        assertFalse(sp.getData(context, SP_IS_LOGIN, false) as Boolean)
        sp.setData(context, SP_USER_ID, "12")
        sp.setData(context, SP_IS_LOGIN, true)
        sp.setData(context, SP_SELECTED_TAB, 3)
        assertEquals("12", sp.getData(context, SP_USER_ID, "") as String)
        assertTrue(sp.getData(context, SP_IS_LOGIN, false) as Boolean)
        assertEquals(3, sp.getData(context, SP_SELECTED_TAB, 0) as Int)
        // A default of another type hands back the value as stored.
        assertEquals("12", sp.getData(context, SP_USER_ID, Int.Companion).toString())
    }

    @Test
    fun eventContentIsHandedOutOnce() {
        val event = LiveDataEvent(7)
        assertEquals(7, event.contentIfNotHandled)
        assertNull(event.contentIfNotHandled)
    }

    @Test
    fun treeMapBecomesBean() {
        val map = LinkedTreeMap<Any?, Any?>()
        map["status"] = true
        map["message"] = "done"
        val plain = parseLinkedTreeMapToBaseModel(map, CommonResponseBean::class.java)
        val extension = map.parseLinkedTreeMapToBaseModel(CommonResponseBean::class.java)
        val reified = map.parseLinkedTreeMapToBaseModel<CommonResponseBean>()
        for (bean in listOf(plain, extension, reified)) {
            assertTrue(bean.status)
            assertEquals("done", bean.message)
        }
    }

    @Test
    fun textChecks() {
        assertEquals(listOf("https://example.com/a", "www.example.org"),
            extractUrls("see https://example.com/a and www.example.org"))
        assertTrue("ann@example.com".isValidEmailAddress())
        assertFalse("ann@".isValidEmailAddress())
        assertTrue("abc".isValidMin(3))
        assertFalse("ab".isValidMin(3))
    }

    @Test
    fun settingsRowsStartWithPrivateAccount() {
        val titles = context.getSettingsList().map { it.title }
        assertEquals(context.getString(R.string.private_account), titles[0])
        assertTrue(titles.contains(context.getString(R.string.logout_settings)))
        assertTrue(titles.contains(context.getString(R.string.blocked_user)))
    }
}
