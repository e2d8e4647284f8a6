// Stand-ins for ycuwq DatePicker's time pickers (com.ycuwq.datepicker:datepicker): wheels for the
// hour and minute (and second), each shown as two digits.
package com.ycuwq.datepicker.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.ycuwq.datepicker.WheelPicker

open class HourAndMinutePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, withSeconds: Boolean = false) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (range in listOfNotNull(0..23, 0..59, if (withSeconds) 0..59 else null)) {
            addView(WheelPicker<Int>(context).apply {
                itemFormat = { "%02d".format(it) }
                setDataList(range.toList())
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}

class HourMinuteSecondPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HourAndMinutePicker(context, attrs, true)
