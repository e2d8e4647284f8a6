/*
 * Fixed set of states that a state layout switches among.
 */
package app.statelayout

/** 内置状态类型, 此库默认使用该枚举对应开发者定义的布局  */
enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
