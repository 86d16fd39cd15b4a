/*
 * Describes one sent message, with text, image, audio and video fields. @SerializedName maps
 * snake_case keys such as sender_id and video_thumb. file is the only var, and its constructor
 * default is an empty string.
 */
package com.torletor.justfriends.bean.sendMessageData

import com.google.gson.annotations.SerializedName

data class Data(
    val audio: String,
    @SerializedName("audio_time")
    val audioTime: String,
    val id: Int,
    val image: String,
    @SerializedName("receiver_id")
    val receiverId: String,
    @SerializedName("send_time")
    val sendTime: String,
    @SerializedName("sender_id")
    val senderId: String,
    val text: String,
    val type: String,
    val video: String,
    @SerializedName("video_thumb")
    val videoThumb: String,
    var file:String=""
)
