/*
 * Defines two filter options, each paired with a lowercase string value.
 */
package explain

enum class ExplainFilter(val value: String) {
    All("all"),       // 全部
    Own("own"),       // 我的
}
