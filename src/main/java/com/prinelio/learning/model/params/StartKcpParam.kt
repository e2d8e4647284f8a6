/*
 * Carries an event id and entrance type; deviceType defaults to 2 when omitted.
 */
package com.prinelio.learning.model.params

data class StartKcpParam(
    val deviceType:Int=2,
    val entranceType:Int,
    val eventId:String,
)
