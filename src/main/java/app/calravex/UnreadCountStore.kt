package app.calravex

import androidx.compose.runtime.mutableStateOf
import app.data.AppServices
import com.prinelio.learning.network.call.NetworkResult

/** The number of unread messages in the message centre, as last fetched. */
object UnreadCountStore {
    val unreadCount = mutableStateOf(0)

    /** Fetches the count; a failed request keeps the last value. */
    suspend fun fetchUnreadCount() {
        val result = AppServices.ApiProvider.api.getUnreadCount()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            unreadCount.value = result.responseBody.getResultData() ?: 0
        }
    }
}
