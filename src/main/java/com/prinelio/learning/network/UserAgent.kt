package com.prinelio.learning.network

import com.prinelio.learning.BuildConfig

/** The User-Agent the app's image requests carry: the system's agent, then the app and its version. */
fun getUserAgent(): String = "${System.getProperty("http.agent") ?: "Android"} learning/${BuildConfig.VERSION_NAME}"
