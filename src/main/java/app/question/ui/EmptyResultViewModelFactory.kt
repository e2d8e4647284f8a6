/*
 * Supplies a TestingResultViewModel built from two empty strings, through a shared companion
 * instance callable with no arguments.
 */
package app.question.ui

import com.prinelio.learning.ui.learn.selftest.TestingResultViewModel

class EmptyResultViewModelFactory : () -> TestingResultViewModel {
    override fun invoke(): TestingResultViewModel = TestingResultViewModel("", "")

    companion object {
        val instance = EmptyResultViewModelFactory()
    }
}
