/*
 * Model with a mutable integer position that other code can set.
 */
package recycler

interface PositionAware {
  var position: Int
}
