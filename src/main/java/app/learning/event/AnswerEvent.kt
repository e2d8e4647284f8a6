/*
 * Defines the sealed set of answer inputs passed as UiIntent values, so an exhaustive when must
 * handle all three cases; each case carries only identifiers, not models.
 */
package app.learning.event

import app.mvi.UiIntent

sealed interface AnswerEvent : UiIntent {

    data class StartWritingEvent(
        val eventId: String,
        val entranceType: Int,
    ) : AnswerEvent {
        /**
         * Overrides the generated text so logs drop the Event suffix; equals and hashCode still
         * come from both fields.
         */
        override fun toString(): String {
            return "StartWriting(eventId=$eventId, entranceType=$entranceType)"
        }
    }

    data class AnswerResultEvent(
        val myEventId: String,
    ) : AnswerEvent {
        override fun toString(): String {
            return "AnswerResult(myEventId=$myEventId)"
        }
    }

    data class AnswerRecordEvent(
        val myEventId: String,
    ) : AnswerEvent {
        override fun toString(): String {
            return "AnswerRecord(myEventId=$myEventId)"
        }
    }
}
