package com.torletor.justfriends.utils

import android.content.Context

/**
 * The request header that names the logged-in user. The server reads it where a request carries
 * no user_id field, and for the asker of a listing whose user_id is the one being shown.
 */
const val HEADER_USER_ID = "User-Id"

/**
 * The headers every API call sends: the id of the logged-in user, empty before login.
 */
fun getHeaders(ctx: Context): HashMap<String, String> =
    hashMapOf(HEADER_USER_ID to SharedPreferenceUtility().getData(ctx, SP_USER_ID, "") as String)

@JvmName("getHeadersOf")
fun Context.getHeaders(): HashMap<String, String> = getHeaders(this)

/**
 * The headers of the newer endpoints, which take the user from the header alone.
 */
fun getNewHeaders(ctx: Context): HashMap<String, String> = getHeaders(ctx)

@JvmName("getNewHeadersOf")
fun Context.getNewHeaders(): HashMap<String, String> = getNewHeaders(this)
