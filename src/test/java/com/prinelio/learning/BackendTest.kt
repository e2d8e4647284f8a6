package com.prinelio.learning

import app.data.AppServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own Retrofit client, as RetrofitInitializer builds it at start, against the backend stand-in. */
@RunWith(AppRunner::class)
class BackendTest {
    @Test fun passwordLoginAndCourseList() = runBlocking {
        val login = AppServices.ApiProvider.loginApi.toPwdLogin(userName = "student", password = "Student123")
        assertTrue(login.isSuccess())
        assertTrue(login.resultData!!.accessToken.isNotEmpty())
        val courses = AppServices.ApiProvider.api.fetchCourseModel()
        assertTrue(courses.isSuccess())
        assertTrue(courses.resultData!!.courseList!!.isNotEmpty())
    }

    @Test fun wrongPasswordIsRefused() = runBlocking {
        assertFalse(AppServices.ApiProvider.loginApi.toPwdLogin(userName = "student", password = "wrong").isSuccess())
    }
}
