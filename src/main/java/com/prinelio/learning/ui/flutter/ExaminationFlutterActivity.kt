/*
 * Calls the base open helper with the route "/courseExam/" plus the teaching class id and this
 * class as clazz.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context

class ExaminationFlutterActivity:BaseFlutterActivity() {
    companion object{
        fun start(context: Context,teachingClassId: String){
            open(context
                ,"/courseExam/$teachingClassId",clazz = ExaminationFlutterActivity::class.java)
        }
    }
}
