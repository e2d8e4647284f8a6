/*
 * Calls the base open helper with the route "/classManage/statistics/" plus the teaching class id
 * and this class as clazz.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context

class StatisticsFlutterActivity:BaseFlutterActivity() {
    companion object{
        fun start(context: Context,teachingClassId: String){
            open(context
                ,"/classManage/statistics/${teachingClassId}",clazz = StatisticsFlutterActivity::class.java)
        }
    }
}
