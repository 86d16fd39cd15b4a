package com.torletor.justfriends.ui.profile

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.AppTest
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.profile.ProfileFragment
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SharedPreferenceUtility
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the profile tests share: posts made as another device makes them, the profile tab, rows and dialogs. */
abstract class ProfileScreens : AppTest() {

    /** Whether [by] follows [user] ("1"), as the server answers [by]. */
    fun isFollowed(user: Login.Data, by: Login.Data) = profileOf(user, by)["is_followed"].asString

    /**
     * Logs [user] in and opens home on the profile tab, as the tab bar does after a restart, once the server's profile
     * is shown (its post count stays empty until then), so that its answer overwrites nothing a test does next.
     */
    fun openProfileTab(user: Login.Data): ActivityController<HomeActivity> {
        logIn(user)
        SharedPreferenceUtility().setData(RuntimeEnvironment.getApplication(), SP_SELECTED_TAB, 4)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { controller.get().profileFragment()?.view?.findViewById<TextView>(R.id.tv_posts)?.text?.isNotEmpty() == true }
        return controller
    }

    fun HomeActivity.profileFragment(): ProfileFragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ProfileFragment>()?.firstOrNull()

    /** The row view at [position], laying the list out first. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
