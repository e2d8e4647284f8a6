/*
 * Sealed set of order screen states. Each case is a data class that carries one outcome for the UI
 * to render, so equality and copying follow its fields.
 */
package app.order

import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.MyOrderModel
import app.mvi.UiState

sealed interface OrderState : UiState {
    /**
     * A list of orders where myOrders may be null; refresh and noMore are flags set by whoever
     * emits this state.
     */
    data class OrderList(
        val refresh: Boolean,
        val noMore: Boolean,
        val myOrders: List<MyOrderModel>?
    ) : OrderState

    data class Error(val refresh: Boolean) : OrderState
    data class OrderDetail(val myOrderModel: MyOrderModel?) : OrderState
    /**
     * Carries the classId, which may be null, together with the non-null teachingClassId and
     * shopType that go with it.
     */
    data class GetClassIdByTeachingClassId(
        val classId: String?,
        val teachingClassId: String,
        val shopType: Int
    ) : OrderState

    data class DigitalIntroInfo(
        val digitalCourseModel: DigitalCourseModel
    ) : OrderState

    /**
     * Cancel and delete results both repeat merchantOrderId, so a receiver can match each success
     * flag to its order.
     */
    data class CancelOrder(
        val merchantOrderId: String,
        val success: Boolean
    ) : OrderState

    data class DeleteOrder(
        val merchantOrderId: String,
        val success: Boolean
    ) : OrderState
}
