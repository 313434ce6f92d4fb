/*
 * Converts SyncParams messages, two boolean flags in tags 1 and 2 plus an optional context blob in
 * tag 255, to and from wire bytes. decode reads the tags into a SyncParamsBuilder and builds the
 * message when the tags run out. encode writes the flags, the context if it is present, then the
 * unknown bytes, and encodedSize totals the same parts. redact copies the message without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.SyncParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for {@link SyncParams} messages.
 */
public final class FuncParamsSyncFlagsAdapter extends ProtoAdapter {
    public FuncParamsSyncFlagsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SyncParamsBuilder syncParamsBuilder = new SyncParamsBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag gives -1 at the end of the message, and that branch ends the message and
            // returns the built value.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // A boolean field with tag 1 has key (1 << 3) | 0 = 8, so true arrives as the
                    // bytes 8 and 1.
                    syncParamsBuilder.isFirstSync = BOOL.decode(reader);
                } else if (nextTag != 2) {
                    // Any tag other than 1, 2 and 255 falls through to the unknown-field store.
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        syncParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        syncParamsBuilder.moltenCtx = BYTES.decode(reader);
                    }
                } else {
                    // Tag 2 sets hasChanges; if it appears twice, the later value wins.
                    syncParamsBuilder.hasChanges = BOOL.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return syncParamsBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        SyncParams value2 = (SyncParams) value;
        BOOL.encodeWithTag(writer, 1, value2.is_first_sync);
        BOOL.encodeWithTag(writer, 2, value2.has_changes);
        ByteString byteString = value2._molten_ctx;
        // A null context adds nothing here and nothing in encodedSize.
        if (byteString != null) {
            BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        SyncParams value2 = (SyncParams) value;
        // Each flag term is the size BOOL reports for its tag; the total must match encode
        // exactly.
        int encodedSizeWithTag = BOOL.encodedSizeWithTag(2, value2.has_changes) + BOOL.encodedSizeWithTag(1, value2.is_first_sync);
        ByteString byteString = value2._molten_ctx;
        int encodedSizeWithTag2 = encodedSizeWithTag + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // Both flags and the context survive, and only the unknown bytes are removed.
          SyncParamsBuilder builder = ((SyncParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
