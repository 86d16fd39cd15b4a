package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of users; the screens append data to their own lists and clear it on refresh.
 */
data class UserList(
    @SerializedName("data")
    val data: MutableList<Data>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("totalPage")
    val totalPage: Int
) {
    /**
     * id is a string. town and country are null when the user has not given them, and
     * live_streaming is 1 while the user streams live, else 0.
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("town")
        val town: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("live_streaming")
        val live_streaming: Int
    )
}
