/*
 * An intent that asks to load a list for a query type and notes whether it came from
 * pull-to-refresh.
 */
package homework.list.state

import app.mvi.UiIntent

sealed interface ListRequest : UiIntent {
    data class Load(val queryType: String, val isPullToRefresh: Boolean) : ListRequest
}
