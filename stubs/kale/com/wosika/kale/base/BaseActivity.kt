// Stand-in for MVI-Kale's BaseActivity (com.github.wosika:MVI-Kale, not served), written from this app's callers:
// an AppCompatActivity that renders its view model's states on the main thread while it is started,
// and a main-thread CoroutineScope (callers launch on it) cancelled on destroy.
package com.wosika.kale.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseActivity<VS, I> : AppCompatActivity(), CoroutineScope by MainScope() {
    /** Read once the activity starts, so a subclass may assign it in onCreate; null renders nothing. */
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
