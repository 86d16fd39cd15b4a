/*
 * Callback with a success case carrying an action string and a failure case carrying a flag and a
 * message.
 */
package com.torletor.justfriends.interfaces

interface GalleryCallBack {
    fun onSuccess(action: String)

    fun onFailure(success:Boolean,message : String)
}
