package com.prinelio.captcha.network

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the block-puzzle captcha asks for its images and checks the answers: the auth service of
 * the current environment, set at start-up and again when the environment changes.
 */
object CaptchaConfiguration {
    var server: Retrofit? = null

    fun initCaptchaServer(context: Context, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
