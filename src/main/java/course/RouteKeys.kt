/*
 * Holds the string route keys for the manager and for deletion.
 */
package course

object RouteKeys {
    const val managerKey = "manager"
    //删除
    const val deleteKey = "delete"
}
