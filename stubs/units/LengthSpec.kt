// Stand-in for the OneTeX renderer's length value (the renderer is an outside engine, not rebuilt
// here): a number and its unit code (0: pixels at density 1).
package units

class LengthSpec(val value: Float, val unit: Int)
