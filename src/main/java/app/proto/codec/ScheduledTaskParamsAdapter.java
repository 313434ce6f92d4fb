/*
 * Converts ScheduledTaskParams messages to and from the protobuf wire format. decode fills a
 * FuncParamsPaletteBuilder from tags 1 to 7 and 255, and keeps anything else as unknown fields.
 * encode always passes tag 1 to the writer but writes tags 2 to 7 and 255 only when they are
 * non-null, then appends the unknown bytes. encodedSize applies the same null tests, so a length
 * prefix computed from it matches what encode emits.
 */
package app.proto.codec;

import axon.proto.ScheduledTaskParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for ScheduledTaskParams. Tags 1 to 7 are strings and a bool, and tag 255 carries
 * a bytes field.
 */
public final class ScheduledTaskParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsPaletteBuilder builder = new FuncParamsPaletteBuilder();
        // This token is passed to endMessage after the loop; the pair marks the limits of this
        // message.
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // Each known tag is assigned rather than merged, so if a tag repeats, the last
                    // value read wins.
                    builder.id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    builder.name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    builder.description = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    builder.url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    builder.coverUrl = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    builder.iconUrl = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    // BOOL decodes a varint. A true value at tag 7 is the two bytes 56 and 1 (7 <<
                    // 3 | 0 = 56).
                    builder.enabled = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 255:
                    // The context bytes at tag 255 are kept whole; its key takes two bytes on the
                    // wire.
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // A tag with no case is stored with its wire type and raw value, so it
                    // survives a round trip.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ScheduledTaskParams messageVal2 = (ScheduledTaskParams) obj;
        ScheduledTaskParams messageVal1 = messageVal2;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageVal2.id);
        // From here on every field is optional. A null field produces no bytes at all, so a reader
        // sees no value for that tag.
        if (messageVal1.name != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, messageVal1.name);
        }
        if (messageVal1.cron_expr != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, messageVal1.cron_expr);
        }
        if (messageVal1.timezone != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, messageVal1.timezone);
        }
        if (messageVal1.prompt != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, messageVal1.prompt);
        }
        if (messageVal1.status != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, messageVal1.status);
        }
        if (messageVal1.run_once != null) {
            // run_once is tested for null like the strings, so only a set value reaches the wire.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, messageVal1.run_once);
        }
        if (messageVal1._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, messageVal1._molten_ctx);
        }
        // Unknown fields go last, after all known tags, whatever their original position.
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ScheduledTaskParams messageVal = (ScheduledTaskParams) obj;
        // Every conditional term matches a null test in encode. For example, a message with only
        // id "t1" set sizes to 1 key + 1 length + 2 = 4 bytes, plus any unknown fields.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, messageVal.id) + 0 + (messageVal.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, messageVal.name) : 0) + (messageVal.cron_expr != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, messageVal.cron_expr) : 0) + (messageVal.timezone != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, messageVal.timezone) : 0) + (messageVal.prompt != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, messageVal.prompt) : 0) + (messageVal.status != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, messageVal.status) : 0) + (messageVal.run_once != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, messageVal.run_once) : 0) + (messageVal._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, messageVal._molten_ctx) : 0) + messageVal.unknownFields().size();
    }

    public ScheduledTaskParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // All known fields, the context bytes included, are kept; only the unknown fields are
          // cleared.
          FuncParamsPaletteBuilder builder = ((ScheduledTaskParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
