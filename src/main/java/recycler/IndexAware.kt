/*
 * Model with a mutable integer index that other code can set.
 */
package recycler

interface IndexAware {
  var index: Int
}
