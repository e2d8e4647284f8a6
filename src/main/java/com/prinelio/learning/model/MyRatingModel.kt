/*
 * Pairs an integer type with a mutable, nullable list of KCPCenterModel entries.
 */
package com.prinelio.learning.model

data class MyRatingModel(
    val type: Int,
    var kcpCenterModels: MutableList<KCPCenterModel>?
) {

}
