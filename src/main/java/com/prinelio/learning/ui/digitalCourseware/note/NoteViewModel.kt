/*
 * handleIntent accepts every NoteNavAction and does nothing with it, and the class keeps no state.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import com.wosika.kale.base.BaseViewModel
import note.NoteNavAction
import note.NoteNavEvent

class NoteViewModel : BaseViewModel<NoteNavEvent, NoteNavAction>() {

    override suspend fun handleIntent(intent: NoteNavAction) {
    }

}
