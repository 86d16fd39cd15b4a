package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * A reply that carries only the outcome and its message.
 */
data class CommonResponseBean(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
