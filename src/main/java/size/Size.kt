/*
 * Pairs a width and height Dimension; ORIGINAL leaves both undefined.
 */
package size

import coil.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
