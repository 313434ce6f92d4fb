/*
 * Serializes and parses FuncResultX78f64d4385c3cfdd in protobuf wire format, using a
 * ResultBuilderThird2 as scratch space during decode. The message holds an optional return value
 * at tag 1, an optional error at tag 2 and optional context bytes at tag 255, and any other tag is
 * stored as an unknown field. encode and encodedSize visit the fields in the same order, which
 * keeps the computed size equal to the written byte count.
 */
package app.proto.codec;

import axon.proto.FuncErrorX4b4266fdb3f97df6;
import axon.proto.FuncResultX78f64d4385c3cfdd;
import axon.proto.FuncReturnSkill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultThreeAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ResultBuilderThird2 resultBuilderThird2 = new ResultBuilderThird2();
        // endMessage at the end needs this token; between the two calls nextTag reports -1 once
        // this message's bytes run out.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                resultBuilderThird2.ret = FuncReturnSkill.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                resultBuilderThird2.err = FuncErrorX4b4266fdb3f97df6.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // The value is kept raw under its original tag and wire type, letting encode
                // reproduce it.
                resultBuilderThird2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                resultBuilderThird2._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // No presence check is made, so ret and err may both be null, or both set, in the result.
        return new FuncResultX78f64d4385c3cfdd(resultBuilderThird2.ret, resultBuilderThird2.err, resultBuilderThird2._molten_ctx, resultBuilderThird2.buildUnknownFields());
    }

    public FuncResultThreeAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncResultX78f64d4385c3cfdd funcResultX78f64d4385c3cfdd = (FuncResultX78f64d4385c3cfdd) obj;
        FuncReturnSkill funcReturnXa26c1b6b625c1339 = funcResultX78f64d4385c3cfdd.ret;
        if (funcReturnXa26c1b6b625c1339 != null) {
            FuncReturnSkill.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXa26c1b6b625c1339);
        }
        FuncErrorX4b4266fdb3f97df6 funcErrorX4b4266fdb3f97df6 = funcResultX78f64d4385c3cfdd.err;
        if (funcErrorX4b4266fdb3f97df6 != null) {
            FuncErrorX4b4266fdb3f97df6.ADAPTER.encodeWithTag(protoWriter, 2, funcErrorX4b4266fdb3f97df6);
        }
        ByteString byteString = funcResultX78f64d4385c3cfdd._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // Unknown bytes follow the known fields regardless of where they appeared in the input.
        protoWriter.writeBytes(funcResultX78f64d4385c3cfdd.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX78f64d4385c3cfdd funcResultX78f64d4385c3cfdd = (FuncResultX78f64d4385c3cfdd) obj;
        FuncReturnSkill funcReturnXa26c1b6b625c1339 = funcResultX78f64d4385c3cfdd.ret;
        int encodedSizeWithTag = funcReturnXa26c1b6b625c1339 != null ? FuncReturnSkill.ADAPTER.encodedSizeWithTag(1, funcReturnXa26c1b6b625c1339) : 0;
        FuncErrorX4b4266fdb3f97df6 funcErrorX4b4266fdb3f97df6 = funcResultX78f64d4385c3cfdd.err;
        if (funcErrorX4b4266fdb3f97df6 != null) {
            encodedSizeWithTag += FuncErrorX4b4266fdb3f97df6.ADAPTER.encodedSizeWithTag(2, funcErrorX4b4266fdb3f97df6);
        }
        ByteString byteString = funcResultX78f64d4385c3cfdd._molten_ctx;
        // Absent fields contribute 0; for example an error of 20 encoded bytes adds 22: one key
        // byte, one length byte and the body.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcResultX78f64d4385c3cfdd.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ResultBuilderThird2 builder = ((FuncResultX78f64d4385c3cfdd) value).newBuilder();
          // Only unknown fields are cleared; ret, err and context stay.
          builder.clearUnknownFields();
          return builder.build();
    }
}
