package com.example.library.util

import android.content.Context
import android.util.Log

fun printLog(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * Logs under the simple class name of context.
 */
fun printLog(context: Context, message: String?) {
    Log.d(context.javaClass.simpleName, message.toString())
}
