/*
 * Calls the base open helper with the route "/classManage/homework/" plus the teaching class id
 * and this class as clazz.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context

class HomeworkFlutterActivity:BaseFlutterActivity() {
    companion object{
        fun start(context: Context,teachingClassId: String){
            open(context
                ,"/classManage/homework/${teachingClassId}",clazz = HomeworkFlutterActivity::class.java)
        }
    }
}
