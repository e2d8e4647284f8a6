package com.prinelio.learning

import app.data.AppServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own Retrofit client, as RetrofitInitializer builds it at start, against the backend stand-in. */
@RunWith(AppRunner::class)
class BackendTest {
    @Test fun courseList() = runBlocking {
        val courses = AppServices.ApiProvider.api.fetchCourseModel()
        assertTrue(courses.isSuccess())
        assertTrue(courses.resultData!!.courseList!!.isNotEmpty())
    }
}
