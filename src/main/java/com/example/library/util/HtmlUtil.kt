package com.example.library.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The html text as styled text for a TextView.
 */
fun setHtmlText(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("setHtmlTextOf")
fun String.setHtmlText(): Spanned = setHtmlText(this)
