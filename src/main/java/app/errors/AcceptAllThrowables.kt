package app.errors

/** Predicate that accepts every throwable. */
object AcceptAllThrowables : (Throwable) -> Boolean {
  /**
   * Ignores the argument, so Errors such as OutOfMemoryError also match.
   */
  override fun invoke(e: Throwable): Boolean = true
}
