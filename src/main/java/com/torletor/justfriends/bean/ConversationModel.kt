/*
 * Holds one page of conversation messages parsed by Gson: the outer object carries paging counters
 * and a status flag, and each Data entry is one message.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * Page counts are mixed: nextPage and totalPage parse as Int, but recordPerPage and totalRecord
 * stay String, so convert them before arithmetic.
 */
data class ConversationModel(
    val data: List<Data>,
    val message: String,
    val nextPage: Int,
    val recordPerPage: String,
    val status: Boolean,
    val totalPage: Int,
    val totalRecord: String,
) {
    /**
     * Every field defaults to an empty string, so a key missing from the JSON leaves that empty
     * default; ids, times and coordinates also stay text.
     */
    data class Data(
        var audio: String = "",
        @SerializedName("audio_time")
        var audioTime: String = "",
        @SerializedName("created_at")
        var createdAt: String = "",
        var id: String = "",
        var image: String = "",
        var name: String = "",
        @SerializedName("read_time")
        var readTime: String = "",
        @SerializedName("receiver_id")
        var receiverId: String = "",
        @SerializedName("send_time")
        var sendTime: String = "",
        @SerializedName("sender_id")
        var senderId: String = "",
        var status: String = "",
        var text: String = "",
        var type: String = "",
        @SerializedName("user_image")
        var userImage: String = "",
        var username: String = "",
        var video: String = "",
        @SerializedName("video_thumb")
        var videoThumb: String = "",
        var latitude: String = "",
        var longitude: String = "",
        var file: String = "",

    )
}
