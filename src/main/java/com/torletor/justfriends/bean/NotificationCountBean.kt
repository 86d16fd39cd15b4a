/*
 * Models a response carrying notification and follower counts, with both counts held as strings in
 * the nested Data.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

data class NotificationCountBean(
    @field:SerializedName("data")

    val data: Data,

    @field:SerializedName("message")
    val message: String, @field:SerializedName("status")
    val status: Boolean
) {
    data class Data(
        @field:SerializedName("follower")
        val follower: String,
        @field:SerializedName("notification")
        val notification: String
    )
}
