/*
 * Click handler for back navigation. A supplied onBack always wins. Otherwise it pops the
 * NavController's back stack, and finishes the current activity when that stack is then empty.
 */
package app.compose

import androidx.navigation.NavController
import app.common2.ActivityStack

class BackClickAction(
    private val onBack: (() -> Unit)? = null,
    private val navController: NavController? = null
): () -> Unit {
    override fun invoke() {
        if (onBack == null) {
            // With a null navController this does nothing, and the emptiness check below is false.
            navController?.popBackStack()
            // Nothing left to go back to: close the hosting activity
            if (navController?.currentBackStack?.value?.isEmpty() == true) {
                ActivityStack.currentActivity?.finish()
            }
        } else {
            onBack.invoke()
        }
    }
}
