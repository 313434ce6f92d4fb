/*
 * Serializes FuncParamsX9dbe604af02523eb as protobuf: a string key at tag 1, a 64-bit integer
 * value at tag 2 and optional context bytes at tag 255. Unrecognized tags are preserved as unknown
 * fields. decode collects the fields into a KeyValueParamsBuilder and hands construction, with
 * whatever checks that builder's build performs, over to it. encode and encodedSize cover the same
 * fields in step, and redact clears unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX9dbe604af02523eb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsKeyValueAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        KeyValueParamsBuilder query = new KeyValueParamsBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    // Each decode overwrites the builder field, so if a tag appears twice the
                    // later value wins.
                    query.key = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 2 : {
                    query.value = ProtoAdapter.INT64.decode(protoReader);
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
        // No presence check happens here; build decides what a missing key or value means.
        return query.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX9dbe604af02523eb msg = (FuncParamsX9dbe604af02523eb)obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, msg.key);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, msg.value);
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX9dbe604af02523eb msg = (FuncParamsX9dbe604af02523eb)obj;
        int sz0 = ProtoAdapter.STRING.encodedSizeWithTag(1, msg.key) +
                  ProtoAdapter.INT64.encodedSizeWithTag(2, msg.value);
        if (msg._molten_ctx != null) {
            sz0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return sz0 + msg.unknownFields().size();
    }

    public FuncParamsKeyValueAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          KeyValueParamsBuilder builder = ((FuncParamsX9dbe604af02523eb) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
