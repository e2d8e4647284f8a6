/*
 * Pairs an event name with a status code, and both may be null.
 */
package com.prinelio.learning.model

data class KCPStatusModel(val eventName:String?, val status:Int?){

}
