/*
 * Reads and writes ListConnectionsFuncReturn by delegating the nested response to
 * ListConnectionsResponse.ADAPTER and handling the context bytes and unknown tags itself. decode
 * collects fields on a FuncReturnConnectionsBuilder and constructs the result only if the nested
 * response was seen. encode writes tag 1, the optional tag 255 and then unknown fields.
 * encodedSize counts the same pieces under the same null check, so a nested write and its length
 * prefix agree.
 */
package app.proto.codec;

import axon.proto.ListConnectionsFuncReturn;
import axon.proto.ListConnectionsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for ListConnectionsFuncReturn. Field 1 holds the ListConnectionsResponse, field
 * 255 holds optional context bytes, and any other tag is kept as an unknown field.
 */
public final class ListConnectionsReturnAdapter extends ProtoAdapter {

    public ListConnectionsReturnAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncReturnConnectionsBuilder builder = new FuncReturnConnectionsBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                // The nested response is required: without a tag 1 record decode throws, naming
                // the field by its proto name ret rather than the builder name.
                if (builder.connectionsResponse != null) {
                    return new ListConnectionsFuncReturn(
                            builder.connectionsResponse,
                            builder.moltenCtx,
                            builder.buildUnknownFields()
                    );
                } else {
                    throw Internal.missingRequiredFields(
                            builder.connectionsResponse,
                            "ret"
                    );
                }
            } else {
                switch(tag) {
                    case 1:
                        // The nested adapter reads the length-delimited sub-message. A second tag
                        // 1 replaces the first rather than merging with it.
                        builder.connectionsResponse = ListConnectionsResponse.ADAPTER.decode(reader);
                        break;
                    case 255:
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // Tags other than 1 and 255 are kept raw so an encode after decode
                        // reproduces them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                fieldEncoding.rawProtoAdapter().decode(reader)
                        );
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object subject) throws IOException {
        final ListConnectionsFuncReturn sub = (ListConnectionsFuncReturn) subject;
        // sub.ret is handed over as it is. Its bytes go out as tag 1 with a length prefix, so its
        // own encodedSize must match its encode.
        ListConnectionsResponse.ADAPTER.encodeWithTag(
                writer,
                1,
                sub.ret
        );
        if(sub._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    255,
                    sub._molten_ctx
            );
        }
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final ListConnectionsFuncReturn sub = (ListConnectionsFuncReturn) subject;
        int size = 0;
        // The nested size counts key, length varint and body. A 100-byte response costs 1 + 1 +
        // 100 = 102 bytes.
        size += ListConnectionsResponse.ADAPTER.encodedSizeWithTag(1, sub.ret);
        if(sub._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, sub._molten_ctx);
        }
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // The nested response and context bytes are kept; only this message's unknown fields are
          // cleared, and the nested response itself is not redacted here.
          FuncReturnConnectionsBuilder builder = ((ListConnectionsFuncReturn) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
