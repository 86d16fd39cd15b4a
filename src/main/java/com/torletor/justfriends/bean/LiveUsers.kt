package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * The users streaming live now.
 */
data class LiveUsers(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * A live user (or a viewer of a stream). The keys are the JSON names, snake_case as sent.
     */
    data class Data(
        val id: Int,
        val name: String,
        val user_image: String,
        val live_streaming_at: String,
        val status: String = ""
    )
}
