package com.torletor.justfriends.bean

/**
 * A comment sent during a live stream. The defaults give the no-argument constructor that the
 * database needs to read it back.
 */
data class CommentsMesModel(
    var userId: String = "",
    var text: String = "",
    var userImage: String = "",
    var username: String = ""
)
