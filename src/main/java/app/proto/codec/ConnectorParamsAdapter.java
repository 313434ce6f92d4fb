/*
 * Converts FuncParamsX6b7c5e8dacbaaea2 values to and from the protobuf wire format for Wire.
 * decode fills a FuncParamsConnectorBuilder tag by tag, checks that the connector is set, and then
 * builds the value through its constructor. encode and encodedSize walk the same fields in the
 * same order and must agree byte for byte, because Wire uses encodedSize to write length prefixes
 * when this message is nested. Unrecognised tags, and enum numbers that ThirdPartyConnectorKey
 * cannot map, are kept as unknown fields and written back after the known ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6b7c5e8dacbaaea2;
import axon.proto.ThirdPartyConnectorKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes FuncParamsX6b7c5e8dacbaaea2: a required enum connector at tag 1 and optional bytes at
 * tag 255.
 */
public final class ConnectorParamsAdapter extends ProtoAdapter {
    public ConnectorParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsConnectorBuilder builder = new FuncParamsConnectorBuilder();
        long token = reader.beginMessage();
        // Reads fields until nextTag returns -1, which marks the end of this message. If a
        // singular tag appears more than once, the last occurrence wins.
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            switch(tag) {
                case 1: {
                    try {
                        builder.connector = ThirdPartyConnectorKey.ADAPTER.decode(reader);
                    }
                    catch(ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)e.value));
                    }
                    break;
                }
                case 255: {
                    builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                    break;
                }
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        // The token from beginMessage closes this message, and the required check runs only once
        // every tag has been consumed.
        reader.endMessage(token);
        if(builder.connector == null) {
            throw Internal.missingRequiredFields(builder.connector, "connector");
        }
        return new FuncParamsX6b7c5e8dacbaaea2(builder.connector, builder.extraBytes, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX6b7c5e8dacbaaea2 params = (FuncParamsX6b7c5e8dacbaaea2)value;
        ThirdPartyConnectorKey.ADAPTER.encodeWithTag(writer, 1, params.connector);
        ByteString context = params._molten_ctx;
        if(context != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX6b7c5e8dacbaaea2 params = (FuncParamsX6b7c5e8dacbaaea2)value;
        int size = ThirdPartyConnectorKey.ADAPTER.encodedSizeWithTag(1, params.connector);
        ByteString context = params._molten_ctx;
        // Tag 255 needs a 2-byte key, since 255 << 3 | 2 = 2042 takes two varint bytes. A 10-byte
        // value therefore adds 2 + 1 + 10 = 13 bytes.
        int contextSize = context == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        return contextSize + size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Drops only the unknown fields. The connector and the tag 255 bytes are kept.
          FuncParamsConnectorBuilder builder = ((FuncParamsX6b7c5e8dacbaaea2) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
