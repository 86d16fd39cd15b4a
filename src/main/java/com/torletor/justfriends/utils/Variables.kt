package com.torletor.justfriends.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats for message times: df3 the time of day, df4 the date, df5 the day of month in digits.
 */
object Variables {
    val df3 = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val df4 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val df5 = SimpleDateFormat("dd", Locale.US)
}
