package com.torletor.justfriends.layouts

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityDiscoverPostBindingImpl
import com.torletor.justfriends.databinding.ActivityHomeAnimatedIconTestingBindingImpl
import com.torletor.justfriends.databinding.ActivitySettingBindingImpl
import com.torletor.justfriends.databinding.ActivitySplashBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every activity layout inflates in an AppCompat activity with the app's theme, and the bindings
 * find their views in them. (activity_home is left out: its NavHostFragment opens the home tab.)
 */
@RunWith(RobolectricTestRunner::class)
class ActivityLayoutsTest {

    private val activity: AppCompatActivity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).get().also {
            it.setTheme(R.style.AppTheme)
        }
    }

    private fun inflate(layout: Int): View =
        activity.layoutInflater.inflate(layout, FrameLayout(activity), false)

    @Test
    fun activityLayoutsInflate() {
        val layouts = listOf(
            R.layout.activity_agora, R.layout.activity_blocked_user, R.layout.activity_chat,
            R.layout.activity_comments, R.layout.activity_conversation,
            R.layout.activity_create_post, R.layout.activity_discover_post,
            R.layout.activity_edit_profile, R.layout.activity_follow_request,
            R.layout.activity_follower_following, R.layout.activity_forgot_password,
            R.layout.activity_forgot_password_otp, R.layout.activity_home_animated_icon_testing,
            R.layout.activity_like, R.layout.activity_login, R.layout.activity_my_friends,
            R.layout.activity_other_user_profile, R.layout.activity_play_video,
            R.layout.activity_post_video, R.layout.activity_register,
            R.layout.activity_reset_password, R.layout.activity_search, R.layout.activity_setting,
            R.layout.activity_splash, R.layout.activity_verify_otp, R.layout.activity_view_post,
            R.layout.activity_webview
        )
        for (layout in layouts) {
            val name = activity.resources.getResourceEntryName(layout)
            val root = inflate(layout)
            if (name != "activity_agora") assertEquals("layout/${name}_0", root.tag)
        }
    }

    @Test
    fun bindingsFindTheirViews() {
        ActivitySplashBindingImpl(null, inflate(R.layout.activity_splash)).executePendingBindings()
        ActivityHomeAnimatedIconTestingBindingImpl(null, inflate(R.layout.activity_home_animated_icon_testing))
            .executePendingBindings()
        ActivitySettingBindingImpl(null, inflate(R.layout.activity_setting)).apply {
            executePendingBindings()
            assertNotNull(adViewBannerSetting)
        }
        ActivityDiscoverPostBindingImpl(null, inflate(R.layout.activity_discover_post)).apply {
            executePendingBindings()
            assertNotNull(backBtn); assertNotNull(progress); assertNotNull(rvPost)
            assertNotNull(swipeRefresh); assertNotNull(adViewBannerNotification)
        }
    }
}
