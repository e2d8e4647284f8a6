// Stand-in for BRV's DividerOrientation (com.github.liangjingkanji:BRV, not served): where DefaultDecoration draws.
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
