/*
 * Class-selection callback for the code-input popup that dismisses the popup, then calls
 * openClassroom with the stored code, the chosen classId and the flag.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.popup.InputCodePopWindow

internal class OnClassSelected(
    private val window: InputCodePopWindow,
    private val context: Context,
    private val code: String,
) : (String, Boolean) -> Unit {
    // invoke 操作符对象：班级选择回调
    override fun invoke(classId: String, flag: Boolean) {
        window.dismiss()
        openClassroom(context = context, code = code, classId = classId, flag = flag)
    }
}
