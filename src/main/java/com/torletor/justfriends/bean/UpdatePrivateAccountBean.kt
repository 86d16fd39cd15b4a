package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * Reply of update-public-private: data.isPublic is the account's new setting, "Y" when public.
 */
data class UpdatePrivateAccountBean(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status")
    val status: Boolean
) {
    data class Data(
        @SerializedName("is_public")
        val isPublic: String
    )
}
