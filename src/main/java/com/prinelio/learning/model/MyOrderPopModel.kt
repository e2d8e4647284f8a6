/*
 * Popup list entry whose only state is the CommonPopModel text property.
 */
package com.prinelio.learning.model

data class MyOrderPopModel(override var text: String?) : CommonPopModel {
}
