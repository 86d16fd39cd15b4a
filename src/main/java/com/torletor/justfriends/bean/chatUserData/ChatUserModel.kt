/*
 * Holds one page of chat users along with the paging counts, the total record count and a status
 * flag.
 */
package com.torletor.justfriends.bean.chatUserData

data class ChatUserModel(
    val data: List<Data>,
    val message: String,
    val nextPage: Int,
    val recordPerPage: String,
    val status: Boolean,
    val totalPage: Int,
    val totalRecord: Int
)
