package com.torletor.justfriends.bean

import android.net.Uri

/**
 * A file picked for a post or a chat message. type is "image", "audio" or "video".
 */
class AddImageData(
    val uri: Uri?,
    val isSelected: Boolean,
    val type: String
)
