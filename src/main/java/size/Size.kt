package size

data class Size(val width: PixelSize, val height: PixelSize) {

    companion object {
        /**
         * Shared constant with the same AssistantTabBarKt value for width and height. Data-class
         * equality lets callers compare against it.
         */
        @JvmField val ORIGINAL = Size(AssistantTabBarKt, AssistantTabBarKt)
    }
}
