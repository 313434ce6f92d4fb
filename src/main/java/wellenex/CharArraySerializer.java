/*
 * Serializes char[] values one element at a time, using CharElementSerializer's descriptor.
 * Decoding starts from a CharBuffer2 builder (empty() gives char[0], toBuilder wraps an existing
 * array) and appends one decoded char per readElement. Encoding writes the first size chars in
 * index order.
 */
package wellenex;

public final class CharArraySerializer extends ArraySerializer {
   public static final CharArraySerializer INSTANCE;

   static {
      INSTANCE = new CharArraySerializer();
   }

   public CharArraySerializer() {
      super(CharElementSerializer.INSTANCE);
   }

   @Override
   public final Object empty() {
      return new char[0];
   }

   @Override
   public final Object toBuilder(Object array) {
      char[] chars = (char[]) array;
      return new CharBuffer2(chars);
   }

   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      CharBuffer2 chars = (CharBuffer2) builder;
      char value = decoder.decodeCharElement(descriptor, index);
      // Capacity is ensured before the write, so position++ stays inside the buffer.
      ArrayBuilderSupport.ensureCapacity(chars);
      chars.buffer[chars.position++] = value;
   }

   @Override
   public final int sizeOf(Object array) {
      return ((char[]) array).length;
   }

   @Override
   public final void writeContent(ElementEncoder encoder, Object content, int size) {
      char[] chars = (char[]) content;
      // The loop is bounded by the size argument, not chars.length, so size must not exceed the
      // array length.
      for (int i = 0; i < size; i++) {
         encoder.encodeCharElement(descriptor, i, chars[i]);
      }
   }
}
