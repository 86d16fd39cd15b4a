/*
 * Models one page of a notification response as read by Gson. The top-level object carries paging
 * counters and a status flag, while Data nests a follow-request summary and the notification list.
 * Every key is named explicitly with @SerializedName.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * The paging fields mix types: nextPage and totalPage are Int, but recordPerPage and totalRecord
 * are Strings, so they must be converted before any arithmetic or comparison between them.
 */
data class NotificationAllBean(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("recordPerPage")
    val recordPerPage: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("totalRecord")
    val totalRecord: String
) {
    /**
     * followRequestCount arrives as a String, not a number. lastFollowRequest holds a single
     * request object, kept apart from the notification list.
     */
    data class Data(
        @SerializedName("follow_request_count")
        val followRequestCount: String,
        @SerializedName("last_follow_request")
        val lastFollowRequest: LastFollowRequest,
        @SerializedName("notification_list")
        val notificationList: List<Notification>
    ) {
        data class LastFollowRequest(
            @SerializedName("id")
            val id: String,
            @SerializedName("mobile_number")
            val mobileNumber: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("status")
            val status: String,
            @SerializedName("text")
            val text: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("user_image")
            val userImage: String
        )

        /**
         * Has the same shape as LastFollowRequest, except that userImage is read from the
         * sender_pic key instead of user_image.
         */
        data class Notification(
            @SerializedName("id")
            val id: String,
            @SerializedName("mobile_number")
            val mobileNumber: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("status")
            val status: String,
            @SerializedName("text")
            val text: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("sender_pic")
            val userImage: String
        )
    }
}
