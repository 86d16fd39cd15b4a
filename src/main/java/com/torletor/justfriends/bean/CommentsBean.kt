package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * The comments of one post, oldest first.
 */
data class CommentsBean(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * type is "text" or "audio"; an audio comment has audio and audio_time and an empty text.
     * id and user_id are strings. likeCount and isLiked ("1"/"0") change in place on a like.
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("audio")
        val audio: String,
        @SerializedName("audio_time")
        val audio_time: String,
        @SerializedName("like_count")
        var likeCount: String,
        @SerializedName("is_liked")
        var isLiked: String
    )
}
