package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * A list of posts. data is null when the reply carries no list.
 */
data class PostBean(
    @SerializedName("data")
    val data: ArrayList<Data>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * One post. type is "text", "image", "audio", "image-audio" or "video" (the list screens also
     * insert "native-ad-advanced" rows). The counters and the is_liked/is_view flags ("1"/"0") are
     * strings the lists change in place. Every field has a default, so PostBean.Data() builds an
     * empty post.
     */
    data class Data(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("user_id")
        var userId: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("user_image")
        var userImage: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("image")
        var image: ArrayList<Image> = ArrayList(),
        @SerializedName("audio")
        var audio: String = "",
        @SerializedName("audio_time")
        var audioTime: String = "",
        @SerializedName("video")
        var video: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("country")
        var country: String = "",
        @SerializedName("like_count")
        var likeCount: String = "0",
        @SerializedName("comment_count")
        var commentCount: String = "0",
        @SerializedName("view_count")
        var viewCount: String = "0",
        @SerializedName("is_liked")
        var isLiked: String = "0",
        @SerializedName("is_view")
        var isView: String = "0",
        @SerializedName("created_at")
        var createdAt: String = ""
    ) {
        /**
         * Marking a post seen through view sets isView. Its setter is renamed on the JVM because
         * isView's setter is already setView.
         */
        var view: String
            get() = isView
            @JvmName("setViewed")
            set(value) {
                isView = value
            }

        data class Image(
            @SerializedName("url")
            val url: String
        )
    }
}
