/*
 * Encodes a non-null map from String to MapValueStruct as a 16-byte struct whose only field points
 * to a map body. The body holds a keys array and a values array of equal length. Both arrays are
 * filled from one pass over the HashMap, so index i in each array comes from the same entry.
 */
package wellenex;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.mojo.bindings.SerializationException;

public final class StringMapStruct extends Encodable {
    public static final FieldDescriptor TYPE_INFO = (new FieldDescriptor[]{new FieldDescriptor(16, 0)})[0];
    public HashMap entries;

    public StringMapStruct() {
        super(16);
    }

    @Override
    public final void encode(EncodeWriter encoder) {
        FieldDescriptor fieldDescriptor = TYPE_INFO;
        DirectBufferWriter directBufferWriter = encoder.writer;
        int position = directBufferWriter.size;
        // (size + 7) & -8 rounds the header size up to a multiple of 8. With size 16 this stays
        // 16. Size is written at offset 0 and version at offset 4.
        directBufferWriter.reserve(((fieldDescriptor.size + 7) & -8) + 0);
        directBufferWriter.buffer.putInt(position + 0, fieldDescriptor.size);
        directBufferWriter.buffer.putInt(position + 4, fieldDescriptor.version);
        HashMap hashMap = this.entries;
        // A null map throws SerializationException after the header has already been written into
        // the buffer.
        if (hashMap == null) {
            throw new SerializationException("Trying to encode a null pointer for a non-nullable type.");
        }
        // The pointer at offset 8 is stored as a relative value: the writer's current size minus
        // the pointer's own position.
        long currentSize = directBufferWriter.size;
        int pointerOffset = position + 8;
        directBufferWriter.buffer.putLong(pointerOffset, currentSize - pointerOffset);
        EncodeWriter encoder1 = new EncodeWriter(directBufferWriter);
        // The map body gets its own 24-byte header with 24 at offset 0 and 0 at offset 4. The keys
        // array is written for offset 8 and the values array for offset 16.
        directBufferWriter.reserve(24);
        encoder1.encodeInt(24, 0);
        encoder1.encodeInt(0, 4);
        int size = hashMap.size();
        String[] strArr = new String[size];
        MapValueStruct[] valueArr = new MapValueStruct[size];
        int i = 0;
        // Keys and values are copied in the same iteration, so the arrays stay aligned. Each
        // element slot is 8 bytes after an 8-byte array header, which puts element i at offset 8 +
        // 8*i.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            strArr[i] = (String) entry.getKey();
            valueArr[i] = (MapValueStruct) entry.getValue();
            i++;
        }
        EncodeWriter encodeNestedRange = encoder1.encoderForArray(8, size, 8, -1);
        for (int i2 = 0; i2 < size; i2++) {
            encodeNestedRange.encodeString((i2 * 8) + 8, strArr[i2], false);
        }
        EncodeWriter encodeNestedRange2 = encoder1.encoderForArray(8, size, 16, -1);
        for (int i3 = 0; i3 < size; i3++) {
            encodeNestedRange2.encodeStruct(valueArr[i3], (i3 * 8) + 8, false);
        }
    }
}
