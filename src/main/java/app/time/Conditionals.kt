package app.time

/**
 * 当 lambda 条件表达式成立时返回 a，否则返回 b。
 * 示例：
 * val result = selectIf("是", "否") { isLoggedIn }
 */
inline fun <T> selectIf(a: T, b: T, isA: () -> Boolean): T =
    if (isA()) a else b

/**
 * 根据 Boolean 值返回对应的值：
 * 当 isA 为 true 返回 a，否则返回 b。
 * 示例：
 * val label = selectByFlag("开启", "关闭", isEnabled)
 */
inline fun <T> selectByFlag(a: T, b: T, isA: Boolean): T =
    if (isA) a else b


/**
 * 当 lambda 条件表达式成立时执行 a，否则执行 b。
 * 示例：
 * runIf({ println("登录成功") }, { println("未登录") }) { isLoggedIn }
 */
inline fun runIf(a: () -> Unit, b: () -> Unit, isA: () -> Boolean) {
    // isA is called exactly once, and only the chosen lambda runs.
    if (isA()) a() else b()
}

/**
 * 根据传入的 Boolean 值决定执行 a 或 b 中的任务。
 * 当 flag 为 true 时执行 a，为 false 时执行 b。
 * 示例：
 * runByFlag({ println("开启") }, { println("关闭") }, isEnabled)
 */
inline fun runByFlag(a: () -> Unit, b: () -> Unit, flag: Boolean) {
    // Only one of the two lambdas runs; the other is never invoked.
    if (flag) a() else b()
}
