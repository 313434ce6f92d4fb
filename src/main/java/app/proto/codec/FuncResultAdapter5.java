/*
 * Wire adapter for FuncResultXcd62c561ed40fdeb, a result with a FuncReturnX0bab669ae332ddd3 at
 * field 1, a FuncErrorX1ff2c8cebe4681d8 at field 2 and optional context bytes at field 255. Every
 * known field is optional: encode and encodedSize skip nulls, and decode builds the message
 * directly from whatever tags it saw. As a result, ret, err, both or neither may be set. Unknown
 * tags pass through a FuncResultAltBuilder on decode and are dropped by redact.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultXcd62c561ed40fdeb;
import axon.proto.FuncReturnX0bab669ae332ddd3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter5 extends ProtoAdapter<FuncResultXcd62c561ed40fdeb> {
    public FuncResultAdapter5(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, FuncResultXcd62c561ed40fdeb value) throws IOException {
        // ret and err are each written only when non-null, in tag order, before the context bytes.
        FuncReturnX0bab669ae332ddd3 funcReturnX0bab669ae332ddd3 = value.ret;
        if (funcReturnX0bab669ae332ddd3 != null) {
            FuncReturnX0bab669ae332ddd3.ADAPTER.encodeWithTag(writer, 1, funcReturnX0bab669ae332ddd3);
        }
        FuncErrorX1ff2c8cebe4681d8 funcErrorX1ff2c8cebe4681d8 = value.err;
        if (funcErrorX1ff2c8cebe4681d8 != null) {
            FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(writer, 2, funcErrorX1ff2c8cebe4681d8);
        }
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        // Raw unknown-field bytes come last, matching the last term that encodedSize adds.
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncResultXcd62c561ed40fdeb value) {
        FuncReturnX0bab669ae332ddd3 funcReturnX0bab669ae332ddd3 = value.ret;
        // An absent field adds 0 bytes. For example, with only err set and no context or unknown
        // fields, the size is just err's tagged size.
        int encodedSizeWithTag = funcReturnX0bab669ae332ddd3 != null ? FuncReturnX0bab669ae332ddd3.ADAPTER.encodedSizeWithTag(1, funcReturnX0bab669ae332ddd3) : 0;
        FuncErrorX1ff2c8cebe4681d8 funcErrorX1ff2c8cebe4681d8 = value.err;
        // The running total gains field 2's tagged size only when err is present, mirroring the
        // null check in encode.
        int encodedSizeWithTag2 = encodedSizeWithTag + (funcErrorX1ff2c8cebe4681d8 != null ? FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, funcErrorX1ff2c8cebe4681d8) : 0);
        ByteString byteString = value._molten_ctx;
        return value.unknownFields().size() + encodedSizeWithTag2 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncResultXcd62c561ed40fdeb decode(ProtoReader reader) throws IOException {
        FuncResultAltBuilder funcResultAltBuilder = new FuncResultAltBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                // There is no required-field check, so empty input yields a result whose ret, err
                // and context are all null.
                return new FuncResultXcd62c561ed40fdeb(funcResultAltBuilder.ret, funcResultAltBuilder.err, funcResultAltBuilder.moltenCtx, funcResultAltBuilder.buildUnknownFields());
            }
            if (nextTag == 1) {
                // If field 1 appears more than once, the last nested message read replaces the
                // earlier one.
                funcResultAltBuilder.ret = FuncReturnX0bab669ae332ddd3.ADAPTER.decode(reader);
            } else if (nextTag == 2) {
                funcResultAltBuilder.err = FuncErrorX1ff2c8cebe4681d8.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                // Unrecognised tags are decoded with the raw adapter for their wire encoding and
                // kept so that encode writes them back.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcResultAltBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                funcResultAltBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public FuncResultXcd62c561ed40fdeb redact(FuncResultXcd62c561ed40fdeb value) {
          // redact keeps ret, err and context as they are and drops only the unknown fields.
          FuncResultAltBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
