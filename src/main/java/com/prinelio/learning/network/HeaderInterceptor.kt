package com.prinelio.learning.network

import app.calravex.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's access token as Authorization on every call that does not set one
 * itself. Calls marked with the no_interceptor header (file downloads) go out as they are.
 */
object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserSession.getAccessToken()
        if (request.header("no_interceptor") != null || request.header("Authorization") != null || token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
