package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * A list of users: those who liked a post, or those the asker blocked.
 */
data class LikesBean(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * is_follow says whether the asker follows this user ("1"/"2" requested/"0"), read through
     * isFollow() and changed through setFollow().
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("is_follow")
        private var isFollow: String
    ) {
        fun isFollow(): String = isFollow

        fun setFollow(follow: String) {
            isFollow = follow
        }
    }
}
