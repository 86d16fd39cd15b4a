package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of followers or followed users; totalPage is 0 when there are none.
 */
data class FollowingBean(
    @SerializedName("data")
    val data: MutableList<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("totalPage")
    val totalPage: Int
) {
    /**
     * is_follow says whether the asker follows this user: "1" yes, "2" requested, "0" no. The
     * lists read it both as the isFollow field and through isFollow()/setFollow().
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
        @JvmField
        @SerializedName("is_follow")
        var isFollow: String,
        @SerializedName("is_public")
        private val isPublic: String
    ) {
        fun isFollow(): String = isFollow

        fun setFollow(follow: String) {
            isFollow = follow
        }

        fun isPublic(): String = isPublic
    }
}
