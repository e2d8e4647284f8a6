package app.calravex

/**
 * The classroom the student is in: set when its live connection comes up, cleared when the class
 * ends or the user logs out. Only one class is joined at a time.
 */
object ClassHeartbeat {
    var currentClassId: String? = null
        private set

    fun startHeartbeat(classId: String?) {
        currentClassId = classId
    }

    fun stopHeartbeat() {
        currentClassId = null
    }
}
