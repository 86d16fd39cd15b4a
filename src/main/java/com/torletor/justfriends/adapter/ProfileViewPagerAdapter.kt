/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a ProfileGridPostFragment, and every
 * other position builds a ProfileActivityPostFragment; with a count of two, that means only
 * position 1.
 */
package com.torletor.justfriends.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torletor.justfriends.ui.fragments.profile_activity_post.ProfileActivityPostFragment
import com.torletor.justfriends.ui.fragments.profile_grid_post.ProfileGridPostFragment

class ProfileViewPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ProfileGridPostFragment()
        } else {
            ProfileActivityPostFragment()
        }
    }
}
