/*
 * Holds one chat message as read from JSON by Gson. The @SerializedName annotations map snake_case
 * keys such as sender_id onto camelCase properties, and unannotated properties match keys of the
 * same name.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable String with an empty default, so a message can be built with no
 * arguments and filled in later; times and coordinates are also kept as text.
 */
class MessageModel(

    var audio: String="",

    @SerializedName("audio_time")
    var audioTime: String="",

    @SerializedName("created_at")
    var createdAt: String="",

    var id: String="",

    var image: String="",

    var name: String="",

    @SerializedName("read_time")
    var readTime: String="",

    @SerializedName("receiver_id")
    var receiverId: String="",

    @SerializedName("send_time")
    var sendTime: String="",

    @SerializedName("sender_id")
    var senderId: String="",

    var status: String="",

    var text: String="",

    var type: String="",

    @SerializedName("user_image")
    var userImage: String="",

    var username: String="",

    var video: String="",

    @SerializedName("video_thumb")
    var videoThumb: String="",

    var latitude: String="",
    var longitude: String="",

    var file: String=""
)
