/*
 * Declares the intents a catalog screen can dispatch: loading a courseware, adding it to a study
 * list, and creating an order.
 */
package courseware

import app.mvi.UiIntent
import com.prinelio.learning.model.params.CreateOrderParam

sealed interface CatalogAction : UiIntent {
    data class CatalogIntent(val coursewareId: String?,val isToStudy: Boolean = false) : CatalogAction
    data class AddStudyList(val coursewareId: String, val isToStudy: Boolean = false) : CatalogAction
    data class CreateOrder(val createOrderParam: CreateOrderParam) : CatalogAction
}
