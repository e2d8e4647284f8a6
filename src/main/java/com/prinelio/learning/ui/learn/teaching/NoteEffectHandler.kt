/*
 * Reacts to teaching effects. ExitPage sets the isCheck flag, OpenLearning dismisses the note
 * dialog if one is held, and every other effect is ignored.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import com.kongzue.dialogx.dialogs.CustomDialog
import course.navigation.TeachingEffect

class NoteEffectHandler (
    private val isCheck: MutableState<Boolean>,
    private val noteDialog: MutableState<CustomDialog?>
) : (TeachingEffect) -> Unit
{
    override fun invoke(it: TeachingEffect)
    {
        if (it == TeachingEffect.ExitPage)
        {
            isCheck.value = true
        }
        else if (it == TeachingEffect.OpenLearning)
        {
            // The safe call does nothing when no dialog is held.
            noteDialog.value?.dismiss()
        }
    }
}
