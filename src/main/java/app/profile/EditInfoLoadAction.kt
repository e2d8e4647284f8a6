package app.profile

import com.prinelio.learning.ui.profile.EditInfoViewModel

class EditInfoLoadAction(private val vm: EditInfoViewModel) : () -> Unit {
    override fun invoke() {
        // Every call dispatches the load intent again, with no guard against repeats.
        vm.dispatch(EditInfoIntent.Dismiss)
    }
}
