package com.torletor.justfriends.utils

// Preference keys
const val SP_USER_DATA = "user_data"
const val SP_USER_ID = "user_id"
const val SP_IS_LOGIN = "is_login"
const val SP_SELECTED_TAB = "selected_tab"
const val SP_FCM_TOKEN = "fcm_token"
const val PRIVATE = "private"

// Actions a GalleryCallBack receives
const val CAMERA = "camera"
const val GALLERY = "gallery"

/**
 * Id of the guest sharing the live stream, or "0" when there is none.
 */
var guestID: String = "0"

object Constants {
    /**
     * Id of the signed-in user, set when the home screen loads the user.
     */
    var userid: Int = 0
}
