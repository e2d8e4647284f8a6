/*
 * Parcelable set of questions shown together at one show time, with a mutable hasDo flag and
 * equality based on the time and the question contents.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionGroup(
    var hasDo: Boolean = false,
    val showTime: Int,
    val showTimeStr: String,
    val topicList: List<Question> = emptyList(),
) : Parcelable {

    val questions: List<Question>
        get() {
            return topicList
        }

    val questionIds: String
        get() {
            // Quotes each id and prints the list, so ids a and b give ["a", "b"] and an empty
            // group gives [].
            return topicList.asSequence().map {
                "\"${it.id}\""
            }.toList().toString()
        }

    // Groups match on show time and the same set of questions; hasDo is ignored
    override fun equals(other: Any?): Boolean {
        if (other is QuestionGroup) {
            // Equal size plus containsAll lets two groups match when the same questions are listed
            // in a different order.
            return showTime == other.showTime && showTimeStr == other.showTimeStr
                    && topicList.size == other.topicList.size && topicList.containsAll(other.topicList)
        }
        return super.equals(other)
    }

    /**
     * Uses only showTime, showTimeStr and the list size, so groups that are equal despite question
     * order or hasDo get the same hash.
     */
    override fun hashCode(): Int {
        var result = showTime
        result = 31 * result + showTimeStr.hashCode()
        result = 31 * result + topicList.size
        return result
    }

}
