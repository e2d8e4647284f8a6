/*
 * Sends captcha requests as JSON POSTs through one OkHttpClient and parses each reply with Moshi
 * into an Input around the matching answer type; get and check only serialise their bodies and
 * hand them to the shared post.
 */
package com.prinelio.captcha.network

import com.prinelio.captcha.model.CaptchaCheckIt
import com.prinelio.captcha.model.CaptchaCheckOt
import com.prinelio.captcha.model.CaptchaGetIt
import com.prinelio.captcha.model.CaptchaGetOt
import com.prinelio.captcha.model.Input
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The block-puzzle endpoints under baseUrl: captcha/get and captcha/check, JSON in and out. */
class CaptchaServer(private val baseUrl: String) {
    /**
     * Public so callers serialise with the same Moshi instance; BlockPuzzleDialog builds its
     * pointJson with it.
     */
    val moshi: Moshi = Moshi.Builder().build()
    private val client = OkHttpClient()

    suspend fun get(body: CaptchaGetOt): Input<CaptchaGetIt> =
        post("captcha/get", moshi.adapter(CaptchaGetOt::class.java).toJson(body), CaptchaGetIt::class.java)

    suspend fun check(body: CaptchaCheckOt): Input<CaptchaCheckIt> =
        post("captcha/check", moshi.adapter(CaptchaCheckOt::class.java).toJson(body), CaptchaCheckIt::class.java)

    /**
     * execute() blocks its thread, so the whole call runs on Dispatchers.IO.
     */
    private suspend fun <T> post(path: String, json: String, type: Class<T>): Input<T> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(baseUrl + path)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val adapter: JsonAdapter<Input<T>> = moshi.adapter(Types.newParameterizedType(Input::class.java, type))
        // use closes the response; an absent body or a JSON null throws through the !!, which
        // callers have to catch.
        client.newCall(request).execute().use { adapter.fromJson(it.body!!.source())!! }
    }
}
