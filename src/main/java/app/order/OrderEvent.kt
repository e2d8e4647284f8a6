/*
 * Defines the intents order screens send: paged list by optional status, cancel/delete/detail by
 * merchant order id, class lookup, digital textbook detail.
 */
package app.order

import app.mvi.UiIntent

sealed interface OrderEvent : UiIntent {

    /** 订单列表请求 */
    data class OrderList(val status: Int?, val refresh: Boolean) : OrderEvent

    /** 取消订单请求 */
    data class CancelOrder(val merchantOrderId: String) : OrderEvent

    /** 删除订单请求 */
    data class DeleteOrder(val merchantOrderId: String) : OrderEvent

    /** 订单详情请求 */
    data class OrderDetail(val merchantOrderId: String) : OrderEvent

    data class GetClassIdByTeachingClassId(val teachingClassId: String, val shopType: Int) : OrderEvent

    /** 数字教材详情 */
    data class DigitalIntroInfo(val coursewareId: String) : OrderEvent
}
