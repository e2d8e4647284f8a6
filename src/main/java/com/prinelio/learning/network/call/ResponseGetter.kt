/*
 * Read access to an HTTP answer's status code, headers and URL.
 */
package com.prinelio.learning.network.call

import okhttp3.Headers

interface ResponseGetter {
    val code: Int
    val headers: Headers
    val url: String
}
