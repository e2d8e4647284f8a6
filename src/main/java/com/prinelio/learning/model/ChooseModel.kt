/*
 * Data-binding base for selectable items: subclasses supply text, and each checked assignment
 * notifies bound views.
 */
package com.prinelio.learning.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.prinelio.learning.BR

abstract class ChooseModel : BaseObservable() {
    abstract val text: String

    @get:Bindable
    var checked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }
}
