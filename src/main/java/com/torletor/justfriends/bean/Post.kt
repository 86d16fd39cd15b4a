/*
 * Holds one post's display fields as read from JSON by Gson; odd is the only numeric field.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

data class Post(
    @SerializedName("name")
    val name: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("odd")
    val odd : Int
)
