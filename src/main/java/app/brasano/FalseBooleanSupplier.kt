/*
 * Always supplies the constant false, whatever the caller's state.
 */
package app.brasano

fun FalseBooleanSupplier(): Boolean {
    return false
}
