/*
 * Gives a ViewPager2 two pages, each made as a new fragment when the pager asks for it.
 */
package com.torletor.justfriends.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torletor.justfriends.ui.fragments.other_profile_activity_post.OtherProfileActivityPostFragment
import com.torletor.justfriends.ui.fragments.other_profile_grid_post.OtherProfileGridPostFragment

class OtherProfileViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets the grid fragment and any other position gets the activity fragment.
        // With a count of 2, only positions 0 and 1 occur.
        return if (position == 0) {
            OtherProfileGridPostFragment()
        } else
            OtherProfileActivityPostFragment()
    }
}
