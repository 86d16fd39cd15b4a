/*
 * Models a profile response that Gson parses, with each field bound to its JSON key through
 * @SerializedName. A status flag and a message wrap one userData record. Counts and flags such as
 * follower, following, is_followed, is_public and verified arrive as strings rather than numbers
 * or booleans.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

data class ProfileBean(
    @SerializedName("data")
    val data: userData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {

    /**
     * Declared inner, so each userData keeps a reference to its enclosing ProfileBean. Only bio,
     * is_followed, is_blocked, country and town are var and can be changed after parsing. Of
     * these, only is_blocked, country and town are nullable. The property userLevel reads the
     * user_level key.
     */
    inner class userData(
        @SerializedName("bio")
        var bio: String = "",

        @SerializedName("email")
        val email: String,

        @SerializedName("first_name")
        val first_name: String = "",

        @SerializedName("follower")
        val follower: String,

        @SerializedName("following")
        val following: String,

        @SerializedName("id")
        val id: String,
        @SerializedName("is_followed")
        var is_followed: String,

        @SerializedName("last_name")
        val last_name: String = "",

        @SerializedName("mobile_number")
        val mobile_number: String,

        @SerializedName("password")
        val password: String,

        @SerializedName("post")
        val post: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("user_image")
        val user_image: String,

        @SerializedName("user_level")
        val userLevel: String,

        @SerializedName("is_public")
        val is_public: String,

        @SerializedName("username")
        val username: String = "",

        @SerializedName("verified")
        val verified: String,

        @SerializedName("is_blocked")
        var is_blocked: String?,

        @SerializedName("country")
        var country: String?,

        @SerializedName("town")
        var town: String?

    )
}
