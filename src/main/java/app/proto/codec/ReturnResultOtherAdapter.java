/*
 * Encodes and decodes FuncResultX7e619135da2322d2, whose tag 1 carries a
 * CreateGatewayChatFuncReturn, tag 2 the shared error type and tag 255 context bytes. decode
 * gathers fields into a FuncResultBuilderThree and then calls the message constructor directly.
 * encode emits only the fields that are set, followed by retained unknown bytes, and encodedSize
 * adds up the same pieces. redact rebuilds the value through its builder after discarding unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX7e619135da2322d2;
import axon.proto.CreateGatewayChatFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ReturnResultOtherAdapter — identical structure to {@link ReturnResultAdapter}
 */
public final class ReturnResultOtherAdapter extends ProtoAdapter<FuncResultX7e619135da2322d2> {

    public ReturnResultOtherAdapter(FieldEncoding fieldEncoding, Class<FuncResultX7e619135da2322d2> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncResultX7e619135da2322d2 decode(ProtoReader reader) throws IOException {
        FuncResultBuilderThree builder = new FuncResultBuilderThree();
        // The token ties endMessage to this beginMessage, so nested messages read inside the loop
        // keep the outer bounds intact.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1: builder.ret = CreateGatewayChatFuncReturn.ADAPTER.decode(reader); break;
                case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
                // The context is read as raw bytes and never parsed here.
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // Unknown tags are stored with their encoding so encode can write them back
                    // verbatim.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Neither ret nor err is checked, so an empty input decodes to a result with both null.
        return new FuncResultX7e619135da2322d2(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultX7e619135da2322d2 value) throws IOException {
        // A null field is skipped rather than written as an empty message.
        if (value.ret != null) {
            CreateGatewayChatFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
        }
        if (value.err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
        }
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncResultX7e619135da2322d2 value) {
        // For a set ret, the cost is the tag-1 key, the length prefix and the nested message's own
        // encoded size.
        int size = 0;
        if (value.ret != null) size += CreateGatewayChatFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
        if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncResultX7e619135da2322d2 redact(FuncResultX7e619135da2322d2 value) {
          FuncResultBuilderThree builder = value.newBuilder();
          // Rebuilding through the builder yields a new value without unknown fields.
          builder.clearUnknownFields();
          return builder.build();
    }
}
