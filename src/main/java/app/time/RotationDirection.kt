package app.time

enum class RotationDirection(val angle: Float) { // 枚举类定义
    Left(270f),   // 向左翻转
    Right(90f),   // 向右翻转
    Up(0f),       // 向上翻转
    Down(180f)    // 向下翻转
}
