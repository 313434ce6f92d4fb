/*
 * Struct holding one payload, encoded after a 16-byte, version-0 header.
 */
package wellenex;

public final class StructSpecTable extends FuncResultBuilder2 {
	public static final FieldDescriptor[] specs;
	public static final FieldDescriptor spec;
	public PayloadStruct payload;

	static {
		FieldDescriptor[] descriptors = {new FieldDescriptor(16, 0)};
		specs = descriptors;
		spec = descriptors[0];
	}

	public StructSpecTable(int i) {
		super(16);
	}

	@Override
	public final void encode(EncodeWriter writer) {
		FieldDescriptor header = spec;
		EncodeWriter structWriter = new EncodeWriter(writer.bufferWriter);
		structWriter.writeHeader(header);
		// Writes the payload at offset 8 within the struct, just after the header.
		structWriter.writePayload(this.payload, 8, false);
	}
}
