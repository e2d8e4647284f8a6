package app.calravex

import androidx.compose.runtime.mutableStateOf
import app.data.AppServices
import com.prinelio.learning.network.call.NetworkResult

/** The signed-in user's count of unread messages, fetched from the message centre. */
object UnreadCountStore {
    val unreadCount = mutableStateOf(0)

    suspend fun fetchUnreadCount() {
        if (!UserSession.isLoggedIn()) return
        val result = AppServices.ApiProvider.api.getUnreadCount()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) unreadCount.value = result.responseBody.resultData ?: 0
    }
}
