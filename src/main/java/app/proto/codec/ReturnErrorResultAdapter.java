/*
 * Encodes and decodes a result message that can hold a return value at tag 1, an error at tag 2
 * and context bytes at tag 255, handing the nested messages to their own adapters. decode has no
 * required fields to check, so an empty message gives a result with all three unset, and
 * unrecognized tags are kept as unknown fields. encode writes the set fields in tag order with
 * unknown fields last, encodedSize sums the same terms, and redact returns a copy without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultPrimary;
import axon.proto.ListSchedulesReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultPrimary}: ret (1), err (2), _molten_ctx (255).
 */
public final class ReturnErrorResultAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncResultFirstBuilder builder = new FuncResultFirstBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // The end-of-message path returns from inside the loop, closing the message before
                // the value is constructed.
                reader.endMessage(token);
                return new FuncResultPrimary(
                        builder.returnValue, builder.error, builder.context, builder.buildUnknownFields());
            }
            switch (tag) {
                case 1: // return (ListSchedulesReturn)
                    // If tag 1 appears twice, the second decoded value replaces the first.
                    builder.returnValue = ListSchedulesReturn.ADAPTER.decode(reader);
                    break;
                case 2: // error (FuncErrorXeced0ab617acf7e1)
                    builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                    break;
                case 255: // _molten_ctx
                    builder.context = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncResultPrimary params = (FuncResultPrimary) value;
        if (params.ret != null) {
            ListSchedulesReturn.ADAPTER.encodeWithTag(writer, 1, params.ret);
        }
        if (params.err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, params.err);
        }
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields are appended as raw bytes that are already in wire form.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncResultPrimary params = (FuncResultPrimary) value;
        // With only a 4-byte context set, this gives 2 + 1 + 4 = 7: the two-byte key for tag 255,
        // one length byte and the payload.
        int size = (params.ret != null ? ListSchedulesReturn.ADAPTER.encodedSizeWithTag(1, params.ret) : 0)
                + (params.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, params.err) : 0)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public ReturnErrorResultAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          FuncResultFirstBuilder builder = ((FuncResultPrimary) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
