package descriptor

import app.kind.TypeDescriptor

/**
 * A descriptor made from a builder: its name, kind, element count, type parameters and the
 * element names the builder collected.
 */
class SimpleDescriptor(
    val serialName: String,
    val kind: Any,
    val elementsCount: Int,
    val typeParameters: List<TypeDescriptor>,
    builder: DescriptorBuilder,
) {
    val elementNames: List<String> = builder.elements.toList()
}
