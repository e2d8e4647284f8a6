// Stand-in for BRV's ItemDrag (com.github.liangjingkanji:BRV, not served): the directions a model may be dragged in.
package com.drake.brv.item

interface ItemDrag {
    var itemOrientationDrag: Int
}
