/*
 * Wraps one sent-message Data with the reply's message and status flag.
 */
package com.torletor.justfriends.bean.sendMessageData

data class MessageModel(
    val data: Data,
    val message: String,
    val status: Boolean
)
