/*
 * Setting entry with a fixed type and text and a mutable chosen flag.
 */
package com.prinelio.learning.model

data class SettingModel(
    val type:Int,
    val text:String,

    var choose:Boolean
)
