package recycler

/**
 * expandModels recurses into itemSublist, giving those items one greater depth.
 */
interface ExpandableItem {

  var itemExpand: Boolean

  var itemGroupPosition: Int

  /**
   * 单项对象的子项列表
   * List of subitems for a single object.
   */
  var itemSublist: List<Any>?

}
