/*
 * Reads and writes IdParams in protobuf form, with a required string id at tag 1, optional context
 * bytes at tag 255 and any other tag carried as unknown data. decode gathers values in an
 * IdParamsBuilder before building the message itself. encode and encodedSize must agree field by
 * field, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.IdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsIdAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        IdParamsBuilder query = new IdParamsBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    query.id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 255 : {
                    query.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                }
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // An empty id still decodes to a non-null string and passes; only a message with no tag 1
        // fails here.
        if (query.id == null) {
            throw Internal.missingRequiredFields(query.id, "id");
        }
        return new IdParams(query.id, query.moltenCtx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        IdParams msg = (IdParams)obj;
        // id is written unconditionally as the required field; the tag 255 entry appears only when
        // context is non-null.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, msg.id);
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        IdParams msg = (IdParams)obj;
        // Example: id "ab" costs 1 key byte, 1 length byte and 2 UTF-8 bytes, 4 in all, before
        // context and unknown fields.
        int sz0 = ProtoAdapter.STRING.encodedSizeWithTag(1, msg.id);
        if (msg._molten_ctx != null) {
            sz0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return sz0 + msg.unknownFields().size();
    }

    public FuncParamsIdAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          IdParamsBuilder builder = ((IdParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
