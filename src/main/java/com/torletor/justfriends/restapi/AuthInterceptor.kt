package com.torletor.justfriends.restapi

import com.torletor.justfriends.utils.HEADER_USER_ID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user header only while someone is logged in: before login it is empty and dropped, so
 * the server sees no user rather than a blank one.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_USER_ID).isNullOrEmpty().not()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().removeHeader(HEADER_USER_ID).build())
    }
}
