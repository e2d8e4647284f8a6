/*
 * Converts a login response between JSON and LoginModel using Moshi's streaming reader and writer.
 * fromJson matches each key against the options table, whose positions are the indices in its
 * when. It fills one nullable local per field and builds the model only after the object closes.
 * toJson writes the same nine keys in the same order. The three fields read through stringAdapter
 * are required, while the six read through nullableStringAdapter may be null or absent.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginModel>() {
    /**
     * Order matters: selectName returns a key's position here, so access_token is 0 and captchaUrl
     * is 8, matching the when branches. Reordering one without the other sends values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token", "client_id", "expires_in", "openid", "refresh_expires_in", "refresh_token", "scope",
            "captchaKey", "captchaUrl",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "accessToken",
        )

    /**
     * Used for the six optional fields, so a JSON null is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "openid",
        )

    /**
     * The capacity 32 is the exact length of the result: 21 characters for the prefix, 10 for the
     * model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoginModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginModel {
        reader.beginObject()

        // Null here means the key has not been seen yet; for the required fields this is how a
        // missing key is detected after the loop.
        var accessToken: String? = null
        var clientId: String? = null
        var expiresIn: String? = null
        var openid: String? = null
        var refreshExpiresIn: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        var captchaKey: String? = null
        var captchaUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present but holds JSON null fails here at once with
                // unexpectedNull. A key that never appears fails later with missingProperty. If a
                // key repeats, the last value wins.
                0 ->
                    accessToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

                1 ->
                    clientId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientId", "client_id", reader)

                2 -> expiresIn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                // Optional fields accept null or absence alike, so the model cannot tell the two
                // apart.
                3 -> openid = nullableStringAdapter.fromJson(reader)
                4 -> refreshExpiresIn = nullableStringAdapter.fromJson(reader)
                5 -> refreshToken = nullableStringAdapter.fromJson(reader)
                6 -> scope = nullableStringAdapter.fromJson(reader)
                7 -> captchaKey = nullableStringAdapter.fromJson(reader)
                8 -> captchaUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        // The object must be closed before building, so the missing-property checks run only once
        // every key has been read.
        reader.endObject()
        return LoginModel(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            openid = openid,
            refreshExpiresIn = refreshExpiresIn,
            refreshToken = refreshToken,
            scope = scope,
            captchaKey = captchaKey,
            captchaUrl = captchaUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoginModel?,
    ) {
        // Only non-null values are accepted; callers that may pass null must go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)

        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)

        writer.name("expires_in")
        stringAdapter.toJson(writer, value_.expiresIn)

        // Optional fields are handed to the writer even when null, so every key is attempted in a
        // fixed order.
        writer.name("openid")
        nullableStringAdapter.toJson(writer, value_.openid)

        writer.name("refresh_expires_in")
        nullableStringAdapter.toJson(writer, value_.refreshExpiresIn)

        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)

        writer.name("scope")
        nullableStringAdapter.toJson(writer, value_.scope)

        writer.name("captchaKey")
        nullableStringAdapter.toJson(writer, value_.captchaKey)

        writer.name("captchaUrl")
        nullableStringAdapter.toJson(writer, value_.captchaUrl)
        writer.endObject()
    }
}
