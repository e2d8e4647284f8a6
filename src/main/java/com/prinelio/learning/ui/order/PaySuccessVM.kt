/*
 * Supplies the view model that `PaySuccessActivity` binds to; `handleIntent` ignores every
 * `OrderCommand`.
 */
package com.prinelio.learning.ui.order

import com.wosika.kale.base.BaseViewModel
import app.order.OrderCommand
import app.order.OrderEffect

class PaySuccessVM : BaseViewModel<OrderEffect, OrderCommand>() {
    override suspend fun handleIntent(intent: OrderCommand) {
    }
}
