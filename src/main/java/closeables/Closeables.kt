package closeables

/** Closes this, ignoring any failure (cleanup paths that must go on). */
fun AutoCloseable.closeSafely() {
    try {
        close()
    } catch (e: Exception) {
    }
}
