/*
 * Holds one page of user search results parsed from JSON. It has the list of matches plus paging
 * fields for the total records, the total pages and the next page.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

/**
 * nextPage, totalPage and totalRecord parse as Int, but recordPerPage stays a String and needs
 * converting before any arithmetic.
 */
data class SearchBean(
    @SerializedName("data")
    val `data`: List<Data>,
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
    val totalRecord: Int
) {
    /**
     * One matched user, whose camel-case property names map to snake_case keys. isFollow is the
     * only var, so it can change after parsing.
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("mobile_number")
        val mobileNumber: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("is_public")
        val isPublic: String,
        @SerializedName("username")
        val userName: String,
        @SerializedName("is_follow")
        var isFollow: String

    )
}
