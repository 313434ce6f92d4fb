package descriptor

/**
 * The kind of a class descriptor built element by element; INSTANCE is its one value.
 */
class ClassKind private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ClassKind()
    }
}
