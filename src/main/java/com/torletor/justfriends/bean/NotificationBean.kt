/*
 * Holds one paginated notifications response as Gson parses it: the NotificationData payload plus
 * the server's message, status flag and paging counters.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

class NotificationBean(
	@field:SerializedName("data")
	var data: NotificationData,

	@field:SerializedName("message")
	var message: String,

	@field:SerializedName("nextPage")
	var nextPage: Int,

	@field:SerializedName("recordPerPage")
	var recordPerPage: String,

	@field:SerializedName("status")
	var status: Boolean,

	@field:SerializedName("totalPage")
	var totalPage: Int,

	@field:SerializedName("totalRecord")
	var totalRecord: String
)
