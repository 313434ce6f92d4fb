package render

/**
 * Receives the result map of a finished request.
 */
interface ResultHolder {
    fun onResult(map: HashMap<String, Any?>)
}
