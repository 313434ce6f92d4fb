package render

/**
 * A key of a ReporterHolder property map, named for debugging.
 */
open class LazyRowContentLambda(@JvmField val name: String) {
    override fun toString(): String = "Prop{$name}"
}
