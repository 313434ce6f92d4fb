package descriptor

/**
 * Collects the element names of the descriptor named serialName while it is built.
 */
class DescriptorBuilder(val serialName: String) {
    val elements: MutableList<String> = ArrayList()
}
