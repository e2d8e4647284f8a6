/*
 * Each call constructs a new DoHomeworkViewModel from two empty string arguments.
 */
package homework.ui

import com.prinelio.learning.ui.learn.homework.DoHomeworkViewModel

internal object DoHomeworkViewModelFactory2 : Function0<DoHomeworkViewModel> {
    override fun invoke(): DoHomeworkViewModel = DoHomeworkViewModel("", "")
}
