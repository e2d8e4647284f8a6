/*
 * Model with a mutable integer level that other code can set.
 */
package recycler

interface LevelAware {
  var level: Int
}
