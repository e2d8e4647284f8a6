package processor

import com.wosika.kale.base.BaseViewModel

/** A view that renders the states of its view model and sends it intents of type [I]. */
interface Processor<VS, I> {
    fun getViewModel(): BaseViewModel<VS, I>?

    fun render(viewState: VS)
}
