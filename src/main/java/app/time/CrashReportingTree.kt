package app.time

import timber.log.Timber

/** The Timber tree the app plants: every line goes to logcat, tagged with the calling class. */
class CrashReportingTree : Timber.DebugTree()
