/*
 * Converts FuncParamsViewPtr to and from protobuf bytes with Wire's ProtoAdapter: a required
 * string at tag 1, optional context bytes at tag 255 and any unknown fields. decode reads tags
 * into a FuncParamsViewPtrBuilder and, once the message ends, rejects input lacking tag 1 before
 * building the value from the builder's fields. encode writes tag 1, then tag 255 when present,
 * then the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsViewPtr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ViewPtrParamsAdapter extends ProtoAdapter {
    public ViewPtrParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsViewPtrBuilder builder = new FuncParamsViewPtrBuilder();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            // An empty string still counts as present, since only a null viewPtr triggers the
            // required-field failure.
            if (tag == 1) {
                builder.viewPtr = STRING.decode(reader);
            } else if (tag != 255) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.ctx = BYTES.decode(reader);
            }
        }

        reader.endMessage(token);
        // Testing after endMessage means the whole message is consumed first. Input holding only
        // tag 255 ends in the exception from missingRequiredFields.
        if (builder.viewPtr == null) {
            throw Internal.missingRequiredFields(builder.viewPtr, "view_ptr");
        } else {
            return new FuncParamsViewPtr(builder.viewPtr, builder.ctx, builder.buildUnknownFields());
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsViewPtr params = (FuncParamsViewPtr) value;
        STRING.encodeWithTag(writer, 1, params.view_ptr);
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }

        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        FuncParamsViewPtr params = (FuncParamsViewPtr) value;
        int fieldsSize = STRING.encodedSizeWithTag(1, params.view_ptr);
        ByteString ctx = params._molten_ctx;
        int size = fieldsSize;
        if (ctx != null) {
            size = fieldsSize + BYTES.encodedSizeWithTag(255, ctx);
        }

        // Unknown-field bytes are added as stored, matching the writeBytes call in encode.
        return params.unknownFields().size() + size;
    }

    @Override
    public Object redact(Object value) {
          FuncParamsViewPtrBuilder builder = ((FuncParamsViewPtr) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
