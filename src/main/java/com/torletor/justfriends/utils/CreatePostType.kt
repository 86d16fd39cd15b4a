package com.torletor.justfriends.utils

/**
 * Kind of post being created; the name is also what is sent to the server and stored as an
 * attachment's type.
 */
enum class CreatePostType {
    TEXT, IMAGE, AUDIO
}
