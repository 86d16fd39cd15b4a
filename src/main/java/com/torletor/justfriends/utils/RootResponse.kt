package com.torletor.justfriends.utils

import com.google.gson.annotations.SerializedName

/**
 * The reply envelope for the typed suspend calls: data is null when status is false.
 */
data class RootResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Boolean
)
