/*
 * Describes the display fields of a study list item and lets callers ask which kind of item it is.
 */
package com.prinelio.learning.model.mixteaching

interface IStudyItemModel {
     val title: String
     val imageUrl: String
     val theClass: String
     val teacher: String
     val className: String
     val term: String
     val classId: String
     val teachingClassId: String
     /**
      * Nullable, unlike the string fields above.
      */
     val openFlag: Int?

     val learningCode: String?
     fun isLive(): Boolean
     fun isOfflineCourse(): Boolean
     fun isTest(): Boolean
}
