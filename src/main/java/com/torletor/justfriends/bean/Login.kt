package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * Reply of login, register, verify-otp, forgot-password, reset/change-password and edit-profile.
 * data is the account; it is also stored as JSON under SP_USER_DATA and read back from there.
 */
data class Login(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * id and verified arrive as numbers; verified is 0 until the OTP is confirmed. is_public is
     * "Y" for a public account, and it is read through isPublic().
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("verified")
        val verified: Int,
        @SerializedName("is_public")
        private val isPublic: String
    ) {
        fun isPublic(): String = isPublic
    }
}
