/*
 * Converts LibraryStateParams messages to and from protobuf bytes. decode collects field 1 (state,
 * read by LibraryState's own adapter) and field 255 (_molten_ctx bytes) into a
 * LibraryStateParamsBuilder, and keeps every other tag as an unknown field. It refuses to build a
 * result when state never arrived. encode and encodedSize visit the same fields under the same
 * conditions, so the predicted size equals the bytes written.
 */
package app.proto.codec;

import axon.proto.LibraryStateParams;
import axon.proto.LibraryState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class LibraryStateParamsAdapter extends ProtoAdapter {
    public LibraryStateParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LibraryStateParamsBuilder builder = new LibraryStateParamsBuilder();
        // The token from beginMessage goes back to endMessage at the end, which lets the reader
        // check that the message ended at its declared length.
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                LibraryState libraryState = builder.state;
                // state is checked only after the last field, because tags may come in any order
                // and a repeated tag 1 overwrites the earlier value.
                if (libraryState != null) {
                    return new LibraryStateParams(builder.state, builder.moltenCtx, builder.buildUnknownFields());
                }
                // A message without field 1 makes this throw, naming "state".
                throw Internal.missingRequiredFields(libraryState, "state");
            } else if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // The peeked wire type picks a raw adapter that consumes the bytes, and the
                    // value is stored so encode writes it back unchanged.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // How the state value is read from the wire is decided by LibraryState's adapter.
                builder.state = LibraryState.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LibraryStateParams params = (LibraryStateParams) value;
        LibraryState.ADAPTER.encodeWithTag(writer, 1, params.state);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields go last, after the known fields, as raw bytes.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LibraryStateParams params = (LibraryStateParams) value;
        int encodedSizeWithTag = LibraryState.ADAPTER.encodedSizeWithTag(1, params.state);
        if (params._molten_ctx != null) {
            // The tag-255 key alone takes 2 bytes, so a present context costs at least 3 bytes:
            // the key plus 1 length byte.
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return encodedSizeWithTag + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // redact only drops unknown fields; state and the context bytes are kept.
          LibraryStateParamsBuilder builder = ((LibraryStateParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
