package com.prinelio.learning.network

/**
 * The live (Polyv) account an environment signs in with.
 */
data class LiveParam(val appId: String, val appSecret: String, val userId: String)

/**
 * One backend the app can talk to: the old xinwei site, the teaching site and its micro-services
 * under /api. AppEnvironments lists them; AppEnvManager holds the current one.
 */
sealed class AppEnvironment(
    val name: String,
    val xinweiUrl: String,
    val teachingUrl: String,
    val microServerUrl: String = "$teachingUrl/api",
    val liveParam: LiveParam = LiveParam("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID"),
) {
    object Production : AppEnvironment("正式环境", Urls.XINWEI_URL, Urls.TEACHING_URL, Urls.MICRO_SERVICE_URL)
    object Qa : AppEnvironment("测试环境", "https://qa.courses.example/old", "https://qa.courses.example")
    object Development : AppEnvironment("开发环境", "https://dev.courses.example/old", "https://dev.courses.example")
    object NewDevelopment : AppEnvironment("新开发环境", "https://newdev.courses.example/old", "https://newdev.courses.example")
    object LocalService : AppEnvironment("本地服务", "https://local.courses.example/old", "https://local.courses.example")
    object Rating : AppEnvironment("测评环境", "https://rating.courses.example/old", "https://rating.courses.example")
    object Pre : AppEnvironment("预发布环境", "https://pre.courses.example/old", "https://pre.courses.example")
}
