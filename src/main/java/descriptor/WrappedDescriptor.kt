package descriptor

import app.kind.TypeDescriptor

/**
 * The original descriptor under another name; everything else is the original's.
 */
class WrappedDescriptor(private val serialName: String, private val original: TypeDescriptor) : TypeDescriptor by original {
    override fun getName(): String = serialName
}
