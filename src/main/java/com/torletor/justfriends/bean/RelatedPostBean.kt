/*
 * Pairs one PostBean.Data post with a list of related posts of the same type, plus a status flag
 * and a message.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both post fields are nullable, and reletedPosts binds the JSON key with exactly that spelling.
 */
data class RelatedPostBean(
    @SerializedName("data")
    val data: PostBean.Data? = null,
    @SerializedName("reletedPosts")
    val reletedPosts: ArrayList<PostBean.Data>? = ArrayList(),
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
