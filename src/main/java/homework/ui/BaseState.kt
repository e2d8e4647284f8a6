/*
 * Declares an empty abstract base class whose subclasses are also UiEvent values.
 */
package homework.ui

import app.mvi.UiEvent

abstract class BaseState : UiEvent {

}
