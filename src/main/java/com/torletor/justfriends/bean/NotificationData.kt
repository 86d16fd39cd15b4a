/*
 * Describes the notifications payload Gson reads from JSON: a follow-request count, the latest
 * follow request and a list of Notification entries.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationData(
	@field:SerializedName("follow_request_count")
	var followRequestCount: String,

	@field:SerializedName("last_follow_request")
	var lastFollowRequest: Any,

	@field:SerializedName("notification_list")
	var notifications: ArrayList<Notification> = ArrayList()
) {
	/**
	 * Fields of a single follow request; lastFollowRequest is typed Any, so Gson fills it with a
	 * generic map rather than this class.
	 */
	data class LastFollowRequest(
		@field:SerializedName("id")
		val id: String,
		@field:SerializedName("mobile_number")
		val mobileNumber: String,
		@field:SerializedName("name")
		val name: String,
		@field:SerializedName("status")
		val status: String,
		@field:SerializedName("text")
		val text: String,
		@field:SerializedName("type")
		val type: String,
		@field:SerializedName("user_image")
		val userImage: String
	)

	/**
	 * The JSON key sender_pic lands in userImage; every other field keeps its key name.
	 */
	data class Notification(
		@field:SerializedName("id")
		var id: String,
		@field:SerializedName("item_id")
		var item_id: String,
		@field:SerializedName("sender_id")
		var sender_id: String,
		@field:SerializedName("receiver_id")
		var receiver_id: String,
		@field:SerializedName("post_id")
		var post_id: String,
		@field:SerializedName("item_pic")
		var item_pic: String,
		@field:SerializedName("name")
		var name: String,
		@field:SerializedName("sender_pic")

		var userImage: String,
		@field:SerializedName("text")
		var text: String,
		@field:SerializedName("type")
		var type: String
	)
}
