/*
 * Checks, without Android or a backend, when each of the three response wrappers counts as
 * success, what each reports on failure, and which texts errors become.
 */
package com.prinelio.learning

import app.calravex.ApiException
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.network.conver.convertErrorMessage
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

/** The success rules of the three response wrappers and the error texts every API job shows. */
class ResponseRulesTest {
    /**
     * Builds a result carrying the message 失败原因; only the code and the success flag vary.
     */
    private fun mix(code: String?, success: Boolean?) = MixResult(code, "失败原因", "data", null, success)

    @Test fun mixResultSucceedsOnCode200Or0OrTheSuccessFlag() {
        assertTrue(mix("200", null).isSuccess())
        assertTrue(mix("0", false).isSuccess())
        // A code of 200 or 0 succeeds whatever the flag says, and any other code succeeds only
        // when the flag is true.
        assertTrue(mix("500", true).isSuccess())
        assertFalse(mix("500", false).isSuccess())
        assertFalse(mix(null, null).isSuccess())
        // getDataOrThrow turns a failed result into an ApiException that carries its message and
        // code.
        val e = assertThrows(ApiException::class.java) { mix("601", false).getDataOrThrow() }
        assertEquals("失败原因", e.message)
        assertEquals("601", e.code)
    }

    @Test fun resultFailsOnAnErrorEvenWhenFlaggedSuccessAndJoinsTheErrorCode() {
        assertTrue(Result(data = 1, success = true, file_path = null, original = null, title = null).isSuccess())
        val failed = Result(error = "超时", errorCode = "E1", data = 1, success = true, file_path = null, original = null, title = null)
        assertFalse(failed.isSuccess())
        // The error text alone makes a Result fail even when success is true, and getMessage joins
        // the error and errorCode with a hyphen.
        assertEquals("超时-E1", failed.getMessage())
    }

    @Test fun teachingResultSucceedsOnlyOnS0000() {
        fun teaching(code: String?) = TeachingResult("x", code, null, null, null, null, null, null)
        assertTrue(teaching("S0000").isSuccess())
        assertFalse(teaching("E0000").isSuccess())
        assertFalse(teaching(null).isSuccess())
        // A missing code fails and is reported as -999.
        assertEquals("-999", teaching(null).getCode())
    }

    @Test fun errorsBecomeTheTextsShownToTheUser() {
        // The body is empty, so only the 401 status decides the text.
        val unauthorized = HttpException(Response.error<Any>(401, "".toResponseBody()))
        assertEquals("登录过期，请重新登录", unauthorized.convertErrorMessage())
        assertEquals("网络连接超时,请检查网络", SocketTimeoutException().convertErrorMessage())
        // An exception with no matching rule falls back to the default text passed in.
        assertEquals("出错了", IllegalStateException("x").convertErrorMessage("出错了"))
    }
}
