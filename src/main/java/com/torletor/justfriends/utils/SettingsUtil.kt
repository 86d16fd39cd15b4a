package com.torletor.justfriends.utils

import android.content.Context
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.SettingsBean

/**
 * Rows of the settings screen. The private account switch must stay first, and the titles are
 * the strings SettingsFragment matches to pick an action.
 */
fun Context.getSettingsList(): MutableList<SettingsBean> = mutableListOf(
    SettingsBean(R.drawable.ic_settings_private, getString(R.string.private_account)),
    SettingsBean(R.drawable.ic_make_friends, getString(R.string.my_friends)),
    SettingsBean(R.drawable.ic_settings_blocked, getString(R.string.blocked_user)),
    SettingsBean(R.drawable.ic_settings_password, getString(R.string.change_password)),
    SettingsBean(R.drawable.ic_settings_privacy, getString(R.string.privacy)),
    SettingsBean(R.drawable.ic_settings_delete, getString(R.string.delete_account_settings)),
    SettingsBean(R.drawable.ic_settings_logout, getString(R.string.logout_settings))
)
