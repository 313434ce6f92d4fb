package serial

/**
 * Checks that a new descriptor name does not take the name of a built-in primitive.
 */
object ServiceMethodBuilder {
    private val builtIn = setOf(
        "kotlin.String", "kotlin.Char", "kotlin.Double", "kotlin.Float", "kotlin.Long", "kotlin.Int",
        "kotlin.Short", "kotlin.Byte", "kotlin.Boolean", "kotlin.Unit",
    )

    @JvmStatic
    fun checkName(serialName: String) {
        require(serialName !in builtIn) {
            "The name of serial descriptor should uniquely identify associated serializer.\n" +
                "For serial name $serialName there already exists a built-in serializer."
        }
    }
}
