/*
 * Serializes the long[] inside a LongArrayWrapper one element at a time, using
 * ULongElementSerializer's descriptor, with each value carried as an inline element's long.
 * empty() wraps long[0]. Decoding fills a ULongValuesBuilder seeded from the wrapper's storage,
 * appending one value per readElement.
 */
package wellenex;

public final class LongArraySerializer extends ArraySerializer {
   public static final LongArraySerializer INSTANCE;

   static {
      INSTANCE = new LongArraySerializer();
   }

   public LongArraySerializer() {
      super(ULongElementSerializer.INSTANCE);
   }

   @Override
   public final Object empty() {
      long[] storage = new long[0];
      return new LongArrayWrapper(storage);
   }

   @Override
   public final Object toBuilder(Object array) {
      long[] storage = ((LongArrayWrapper) array).storage;
      return new ULongValuesBuilder(storage);
   }

   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      ULongValuesBuilder values = (ULongValuesBuilder) builder;
      // Read as decodeLong on an inline element, which matches encodeInlineElement(...).encodeLong
      // in writeContent.
      long value = decoder.decodeInlineElement(descriptor, index).decodeLong();
      ArrayBuilderSupport.ensureCapacity(values);
      values.buffer[values.position++] = value;
   }

   @Override
   public final int sizeOf(Object array) {
      return ((LongArrayWrapper) array).storage.length;
   }

   @Override
   public final void writeContent(ElementEncoder encoder, Object content, int size) {
      long[] storage = ((LongArrayWrapper) content).storage;
      // Bounded by size, which must not exceed the storage length.
      for (int i = 0; i < size; i++) {
         encoder.encodeInlineElement(this.descriptor, i).encodeLong(storage[i]);
      }
   }
}
