package recycler

/**
 * A single mutable flag; this interface adds no other state.
 */
interface HoverableItem {

  /**
   * 数据属性, 设置该对象是否悬停
   * Data attribute, sets whether this object should hover.
   */
  var itemHover: Boolean
}
