/*
 * Encodes and decodes a result message with an optional return value at tag 1, an optional error
 * at tag 2 and optional context bytes at tag 255. decode loops until the reader signals the end,
 * fills a builder, closes the message and constructs the result directly from the builder's
 * fields, so no field is required. encode, encodedSize and redact follow the same field set, and
 * encodedSize tests each field for null exactly as encode does.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX41913cc75cf8e247;
import axon.proto.FuncReturnAnyClawProfileFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultX41913cc75cf8e247}: ret (1), err (2), _molten_ctx (255).
 */
public final class ReturnErrorResultV2Adapter extends ProtoAdapter {

    /**
     * Same layout as ReturnErrorResultAdapter, except tag 1 holds FuncReturnAnyClawProfileFile. err
     * uses the same error type. ret and err are independent, so both or neither may be present.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The builder only holds decoded values here. Its build method is not called, and the
        // result is constructed after the loop.
        FuncResultSecondBuilder builder = new FuncResultSecondBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // -1 means no tags remain in this message; breaking out here is the path that reaches
            // endMessage.
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1: // return (FuncReturnAnyClawProfileFile)
                    builder.returnValue = FuncReturnAnyClawProfileFile.ADAPTER.decode(reader);
                    break;
                case 2: // error (FuncErrorXeced0ab617acf7e1)
                    builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                    break;
                case 255: // _molten_ctx
                    builder.context = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    // Unrecognized tags are read raw by their wire encoding and kept, so they
                    // survive a decode followed by an encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }

        reader.endMessage(token);
        return new FuncResultX41913cc75cf8e247(
                builder.returnValue, builder.error, builder.context, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncResultX41913cc75cf8e247 params = (FuncResultX41913cc75cf8e247) value;
        if (params.ret != null) {
            FuncReturnAnyClawProfileFile.ADAPTER.encodeWithTag(writer, 1, params.ret);
        }
        if (params.err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, params.err);
        }
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields always come after the known tags, whatever order they were read in.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncResultX41913cc75cf8e247 params = (FuncResultX41913cc75cf8e247) value;
        // Each term is zero when its field is null, matching the guards in encode. A length prefix
        // computed from this size would be wrong if the two disagreed.
        int size = (params.ret != null ? FuncReturnAnyClawProfileFile.ADAPTER.encodedSizeWithTag(1, params.ret) : 0)
                + (params.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, params.err) : 0)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public ReturnErrorResultV2Adapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          FuncResultSecondBuilder builder = ((FuncResultX41913cc75cf8e247) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
