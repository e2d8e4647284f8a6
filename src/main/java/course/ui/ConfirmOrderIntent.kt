/*
 * User action to confirm an order, carrying whether an invoice is needed.
 */
package course.ui

import app.mvi.UiAction

sealed class ConfirmOrderIntent : UiAction {
    data class Confirm(val needInvoice: Boolean) : ConfirmOrderIntent()
}
