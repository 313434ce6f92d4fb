/*
 * Converts a DeleteScheduleFuncReturn to and from protobuf wire format through Wire's ProtoAdapter
 * contract. Field 1 carries a nested DeleteScheduleResponse, field 255 carries an optional byte
 * string, and every other tag round-trips as an unknown field. encode and encodedSize must walk
 * the same fields under the same null checks, because a nested message is sized before it is
 * written. decode fills a builder, then requires that field 1 was seen before it constructs the
 * value.
 */
package app.proto.codec;

import axon.proto.DeleteScheduleResponse;
import axon.proto.DeleteScheduleFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DeleteScheduleReturnAdapter extends ProtoAdapter<DeleteScheduleFuncReturn> {
    public DeleteScheduleReturnAdapter(final FieldEncoding fieldEncoding, final Class<DeleteScheduleFuncReturn> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final DeleteScheduleFuncReturn funcReturnXc50d60bdaf62aef3) throws IOException {
        // Field 1 is passed to encodeWithTag with no null check here, unlike field 255 below.
        DeleteScheduleResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXc50d60bdaf62aef3.ret);
        if (funcReturnXc50d60bdaf62aef3._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcReturnXc50d60bdaf62aef3._molten_ctx);
        }
        // Unknown fields kept from decoding are appended raw after the known ones, so encodedSize
        // adds their byte count as is.
        protoWriter.writeBytes(funcReturnXc50d60bdaf62aef3.unknownFields());
    }
    
    @Override
    public int encodedSize(final DeleteScheduleFuncReturn funcReturnXc50d60bdaf62aef3) {
        int n = 0 + DeleteScheduleResponse.ADAPTER.encodedSizeWithTag(1, funcReturnXc50d60bdaf62aef3.ret);
        if (funcReturnXc50d60bdaf62aef3._molten_ctx != null) {
            // Tag 255 needs a two-byte key (255 << 3 | 2 = 2042 as a varint), so a 10-byte value
            // costs 2 + 1 length byte + 10 = 13 bytes.
            n += ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnXc50d60bdaf62aef3._molten_ctx);
        }
        return n + funcReturnXc50d60bdaf62aef3.unknownFields().size();
    }
    
    @Override
    public DeleteScheduleFuncReturn decode(final ProtoReader protoReader) throws IOException {
        final FuncReturnDeleteScheduleBuilder funcReturnDeleteScheduleBuilder = new FuncReturnDeleteScheduleBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // If field 1 appears more than once, each assignment replaces the last, so the
                    // final occurrence wins.
                    funcReturnDeleteScheduleBuilder.response = DeleteScheduleResponse.ADAPTER.decode(protoReader);
                    continue;
                }
                case 255: {
                    funcReturnDeleteScheduleBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    continue;
                }
            }
            // Any other tag is read with the raw adapter for its wire type and stored, so a later
            // encode writes it back.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            funcReturnDeleteScheduleBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        // The token from beginMessage is handed back so the reader leaves this message's scope.
        protoReader.endMessage(beginMessage);
        // Field 1 is required: input without it throws here instead of producing a value with a
        // null ret.
        if (funcReturnDeleteScheduleBuilder.response == null) {
            throw Internal.missingRequiredFields(funcReturnDeleteScheduleBuilder.response, "ret");
        }
        return new DeleteScheduleFuncReturn(funcReturnDeleteScheduleBuilder.response, funcReturnDeleteScheduleBuilder.ctx, funcReturnDeleteScheduleBuilder.buildUnknownFields());
    }

    @Override
    public DeleteScheduleFuncReturn redact(DeleteScheduleFuncReturn value) {
          // redact clears unknown fields on a builder copy and rebuilds; this method touches
          // nothing else.
          FuncReturnDeleteScheduleBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
