/*
 * An answer's HTTP status, headers and URL, plus a writable server code.
 */
package com.prinelio.learning.network.teacher.call

import okhttp3.Headers

interface ResponseGetter {
    val code: Int
    var serverCode: String?
    val headers: Headers
    val url: String
}
