/*
 * Model that supplies a Long itemId, readable but not settable.
 */
package recycler

interface StableItem {
  val itemId: Long
}
