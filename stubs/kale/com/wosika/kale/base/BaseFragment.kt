// Stand-in for MVI-Kale's BaseFragment (com.github.wosika:MVI-Kale, not served), written from this app's callers:
// a Fragment that renders its view model's states on the main thread while it is started (its view exists then),
// and a main-thread CoroutineScope (callers launch on it) cancelled on destroy.
package com.wosika.kale.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseFragment<VS, I> : Fragment(), CoroutineScope by MainScope() {
    /** Read once the fragment starts, so a subclass may assign it when its view is made; null renders nothing. */
    abstract val viewModel: BaseViewModel<VS, I>?

    abstract fun render(viewState: VS)

    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.viewStates?.collect { render(it) } }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
