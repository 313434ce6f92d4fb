package io.mirozo.app.home.setting.connector

/** Default content type for recommended connector items: every item maps to null. */
internal object RecommendedNoKeyLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, so the result never depends on the item.
     */
    override fun invoke(item: Any?): Any? = null
}
