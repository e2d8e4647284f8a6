/*
 * Calls the base open helper with the route "/courseMaterials/" plus the teaching class id and
 * this class as clazz.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context

class CourseMaterialsActivity:BaseFlutterActivity() {
    companion object{
        fun start(context: Context,teachingClassId: String){
            open(context
                ,"/courseMaterials/$teachingClassId",clazz = CourseMaterialsActivity::class.java)
        }
    }
}
