package recycler

/**
 * Model with a nesting depth, assigned by [expandModels] for nested lists.
 */
interface Expandable {
  var depth: Int

  companion object {

    /**
     * Sets the depth of each [Expandable] in [models] to [initDepth] and, one level deeper,
     * of the items in each [ExpandableItem.itemSublist], recursively.
     */
    fun <T> expandModels(models: List<T>, initDepth: Int = 0): List<T> {
      for (model in models) {
        if (model is Expandable) model.depth = initDepth
        // Only an ExpandableItem's sublist recurses; a null sublist is skipped. For example, the
        // top level gets depth 0, children 1 and grandchildren 2.
        if (model is ExpandableItem) model.itemSublist?.let { expandModels(it, initDepth + 1) }
      }
      // The same list is returned; only the models' depth values change.
      return models
    }
  }
}
