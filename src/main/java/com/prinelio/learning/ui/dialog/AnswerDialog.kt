/*
 * A centered dialog whose content comes from an AnswerBindView built from the class model, the
 * student's answer, the class-over flag and the submit listener. It keeps an optional Timer and a
 * coroutine scope, and all of these are torn down together on dismiss.
 */
package com.prinelio.learning.ui.dialog

import app.dialog.AnswerBindView
import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.HaveClassModel
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.Timer
import kotlin.coroutines.CoroutineContext

class AnswerDialog(
    haveClassModel: HaveClassModel,
    answerByStudentModel: AnswerByStudentModel?,
    classOver: Boolean,
    submitListener: ((String, List<Boolean>, Boolean) -> Unit)?,
) : CustomDialog(
    AnswerBindView(
        haveClassModel, answerByStudentModel, classOver, submitListener
    )
), CoroutineScope {


    /**
     * This is assigned from outside. A cancelled java.util.Timer cannot schedule again, so after
     * resetView or dismiss a new Timer must be assigned before more timing work.
     */
    var timer: Timer? = null
    var submitListener: ((String, List<Boolean>, Boolean) -> Unit)? = submitListener

    /**
     * This stops any running timer and then asks the binder to redraw all of its views. It casts
     * onBindView, so it relies on the binder built in the constructor.
     */
    fun resetView() {
        timer?.cancel()
        (this.onBindView as AnswerBindView).refreshAll()
    }


    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext


    override fun dismiss() {
        super.dismiss()


        timer?.cancel()
        // Only this dialog's reference is cleared. The listener handed to AnswerBindView at
        // construction is a separate reference.
        submitListener = null

        scope.cancel()
    }


}
