/*
 * Encodes FuncParamsX0e555f82ca1443fa, whose tag 1 is a repeated string and whose tag 255 holds
 * _molten_ctx bytes. decode reads tag 1 into the builder's items, and encode writes it from
 * domains. decode appends strings in arrival order and always builds a message, even when there
 * are no tags at all. encode and encodedSize walk the same fields, so the size agrees with the
 * written bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0e555f82ca1443fa;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsX0e555f82ca1443fa. Field 1 is a repeated string and field 255 holds context bytes.
 * Other tags are preserved as unknown fields.
 */
public final class FuncParamsListAdapter extends ProtoAdapter {
    public FuncParamsListAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsListBuilder funcParamsListBuilder = new FuncParamsListBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return new FuncParamsX0e555f82ca1443fa(funcParamsListBuilder.items, funcParamsListBuilder.extraBytes, funcParamsListBuilder.buildUnknownFields());
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    funcParamsListBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    funcParamsListBuilder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // Each tag-1 field adds one element, so three occurrences "a", "b", "a" give a
                // three-element list that keeps the duplicate and the order.
                funcParamsListBuilder.items.add(ProtoAdapter.STRING.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsX0e555f82ca1443fa funcParamsList = (FuncParamsX0e555f82ca1443fa) obj;
        // The repeated adapter writes each element as a separate tag-1 field. An empty list writes
        // nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, funcParamsList.domains);
        ByteString byteString = funcParamsList._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(funcParamsList.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX0e555f82ca1443fa funcParamsList = (FuncParamsX0e555f82ca1443fa) obj;
        // For two one-character strings this is 2 × (1 key + 1 length + 1 data) = 6 bytes.
        int iEncodedSizeWithTag = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, funcParamsList.domains);
        ByteString byteString = funcParamsList._molten_ctx;
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsList.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncParamsListBuilder builder = ((FuncParamsX0e555f82ca1443fa) value).newBuilder();
          // Copies the string list and _molten_ctx and discards the unknown fields.
          builder.clearUnknownFields();
          return builder.build();
    }
}
