/*
 * Holds one chat user's profile fields. Gson maps snake_case JSON keys such as is_online and
 * user_image onto camelCase properties through @SerializedName. chat is typed Any, so Gson fills
 * it with whatever generic structure the JSON holds.
 */
package com.torletor.justfriends.bean.chatUserData

import com.google.gson.annotations.SerializedName

data class Data(
    val bio: String,
    val chat: Any,
    val id: String,
    @SerializedName("is_online")
    val isOnline: String,
    @SerializedName("is_public")
    val isPublic: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    val name: String,
    val status: String,
    @SerializedName("user_image")
    val userImage: String,
    val username: String
)
