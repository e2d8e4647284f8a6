package notification

/**
 * Code that writes the extras and code that reads them must use this key.
 */
object NotificationKeys {
    //androidNotification extras key
    const val extraKey = "androidNotification extras key"
}
