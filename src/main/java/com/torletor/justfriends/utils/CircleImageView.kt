package com.torletor.justfriends.utils

import android.content.Context
import android.util.AttributeSet

/**
 * The app's round image view, used in layouts and rows.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)
