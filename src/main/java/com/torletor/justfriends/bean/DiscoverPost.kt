/*
 * Wraps a Gson-parsed list of PostBean.Data posts with a response message and status flag.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

data class DiscoverPost(
    @SerializedName("data")
    val data: ArrayList<PostBean.Data>? = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
