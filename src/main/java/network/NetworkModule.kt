package network

import app.data.AppServices.ApiProvider

/**
 * Holder of the teacher screens' service. The TeacherApi is built on first read from the app's
 * Retrofit, so RetrofitInitializer must have run before.
 */
object NetworkModule {
    object Holder {
        val api: TeacherApi by lazy { ApiProvider.create(TeacherApi::class.java) }
    }
}
