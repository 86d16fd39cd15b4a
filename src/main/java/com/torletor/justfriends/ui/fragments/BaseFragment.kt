/*
 * Declares the six setup hooks each fragment implements; FollowersFragment calls them in order
 * from onViewCreated.
 */
package com.torletor.justfriends.ui.fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun initComponent()
    abstract fun initToolbar()
    abstract fun initListeners()
    abstract fun initData()
    abstract fun initContainerObserver()
    abstract fun initApiResponseObserver()
}
