/*
 * Holds a class's identity plus an optional live-lesson record, with every property nullable so
 * absent values stay null instead of failing construction.
 */
package com.prinelio.learning.model

 data class LiveTipsModel (
     val classId:String?,
     val className:String?,
     val liveLesson:LiveLesson?
) {
     /**
      * Dates, times and day of week are kept as raw strings; orderNum is the only numeric field.
      */
     data class LiveLesson (
          val channelId:String?,
          val channelPwd:String?,
          val classId:String?,
          val className:String?,
          val dayOfWeek:String?,
          val endTime:String?,
          val houseType:String?,
          val id:String?,
          val lessonStatus:String?,
          val linkMacType:String?,
          val name:String?,
          val orderNum:Int?,
          val startDate:String?,
          val startTime:String?,
          val timeQuantum:String?
     )
}
