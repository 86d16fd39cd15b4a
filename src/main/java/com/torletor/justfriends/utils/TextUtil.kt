package com.torletor.justfriends.utils

import android.util.Patterns

/**
 * Every web address in text, in order of appearance; empty when there is none.
 */
fun extractUrls(text: String): List<String> {
    val urls = ArrayList<String>()
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        urls.add(matcher.group())
    }
    return urls
}

@JvmName("extractUrlsFrom")
fun String.extractUrls(): List<String> = extractUrls(this)

/**
 * True when the text has at least min characters.
 */
fun String.isValidMin(min: Int): Boolean = length >= min

fun String.isValidEmailAddress(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
