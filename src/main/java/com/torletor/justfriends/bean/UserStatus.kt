package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * Reply of get-user-status: data.live_streaming is "1" while the user streams live, else "0".
 */
data class UserStatus(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: Boolean
) {
    data class Data(
        @SerializedName("live_streaming")
        val live_streaming: String
    )
}
