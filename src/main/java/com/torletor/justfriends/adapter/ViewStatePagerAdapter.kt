/*
 * Feeds a ViewPager2 with two pages. Position 0 creates a FollowersFragment and the other position
 * creates a FollowingFragment, and FragmentStateAdapter calls createFragment again whenever a page
 * has to be rebuilt.
 */
package com.torletor.justfriends.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torletor.justfriends.ui.fragments.followers.FollowersFragment
import com.torletor.justfriends.ui.fragments.following.FollowingFragment

class ViewStatePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            FollowersFragment()
        } else {
            FollowingFragment()
        }

    }
}
