/*
 * Intents for reading messages: filter by a list of message types with a refresh flag, or read one
 * message at a list position.
 */
package message

import com.prinelio.learning.model.MsgModel
import app.mvi.UiIntent

sealed interface MessageReadIntent : UiIntent {
    /**
     * Plain class rather than a data class, so two filters are equal only when they are the same
     * instance.
     */
    class TypeFilter(private val typeList: IntArray, private val refresh: Boolean):
        MessageReadIntent
    {
        fun getTypeList(): IntArray {
            return typeList
        }
        fun isRefresh(): Boolean {
            return refresh
        }
    }

    data class MsgRead(val msgModel: MsgModel, val position: Int) : MessageReadIntent
}
