package app.profile

import toast.ToastUtils

object ShowErrorToast : (String) -> Unit {
    /**
     * Shows the avatar update's error message exactly as it was received.
     */
    override fun invoke(msg: String) {
        ToastUtils.show(msg)
    }
}
