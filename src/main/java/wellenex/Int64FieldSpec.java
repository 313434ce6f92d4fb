/*
 * Describes a struct whose single descriptor gives size 8 and version 0.
 */
package wellenex;

public final class Int64FieldSpec extends FuncResultBuilder2 {
	public static final FieldDescriptor[] specs = {new FieldDescriptor(8, 0)};
	public static final FieldDescriptor spec = specs[0];

	// Writes only the header, reserving its size rounded up to 8 bytes.
	@Override
	public final void encode(EncodeWriter writer) {
		FieldDescriptor header = spec;
		DirectBufferWriter directBufferWriter = writer.bufferWriter;
		int i = directBufferWriter.size;
		// With size 8, (8 + 0 + 7) & -8 gives 8; the header fields go at the offset the writer had
		// before reserving.
		directBufferWriter.reserve(((header.size + 0) + 7) & -8);
		directBufferWriter.buffer.putInt(i, header.size);
		directBufferWriter.buffer.putInt(i + 4, header.version);
	}

	protected Int64FieldSpec() {
		super(0);
	}
}
