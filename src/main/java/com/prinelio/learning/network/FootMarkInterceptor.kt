package com.prinelio.learning.network

import app.calravex.UserSession
import app.data.AppServices
import com.prinelio.learning.App
import com.prinelio.learning.model.params.FootMarkJsonInfoParam
import com.prinelio.learning.model.params.SaveFootMarkParam
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Records the signed-in user's footprints: each time a course, courseware, assessment or live
 * detail loads, its id, name and cover go to footMarkSave. The detail answer itself goes back
 * unchanged.
 */
object FootMarkInterceptor : Interceptor {
    /** Detail path, operation type, and the detail's name and cover fields (courseware has no cover). */
    private val details = listOf(
        listOf(Api.courseDetailUrl, "course", "name", "imgUrl"),
        listOf(Api.dcDetailUrl, "dc", "coursewareName", ""),
        listOf(Api.kcpDetailUrl, "kcp", "eventName", "eventMobileCover"),
        listOf(Api.liveDetailUrl, "live", "name", "coverImgLink"),
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val (_, type, nameKey, imgKey) = details.firstOrNull { response.request.url.encodedPath.contains(it[0]) }
            ?: return response
        if (!response.isSuccessful || !UserSession.isLoggedIn()) return response
        runCatching {
            val json = JSONObject(response.peekBody(Long.MAX_VALUE).string())
            // The old course detail nests the course; the micro-services wrap it in data.
            val detail = json.optJSONObject("course") ?: json.optJSONObject("data") ?: return response
            val param = SaveFootMarkParam(
                jsonInfo = FootMarkJsonInfoParam(detail.optString(imgKey), detail.optString(nameKey)).toJson(),
                operationId = detail.optString("id"),
                operationType = type,
            )
            App.appScope.launch { runCatching { AppServices.ApiProvider.api.footMarkSave(param) } }
        }
        return response
    }
}
