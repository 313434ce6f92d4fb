/*
 * Converts ReloadParams messages to and from protobuf bytes, with a bool reload as field 1 and an
 * optional _molten_ctx as field 255. encodedSize and encode must stay in step. decode reads into a
 * ReloadRequestBuilder, requires reload to have been seen, and builds the message directly. redact
 * drops unknown fields only.
 */
package app.proto.codec;

import axon.proto.ReloadParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class ReloadParamsAdapter extends ProtoAdapter<ReloadParams> {
  public ReloadParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ReloadParams value) {
    int size = 0;
    // Encode reload (field 1, bool) - always required
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.reload);
    
    // Encode _molten_ctx if present (optional field 255, bytes)
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    
    // As a worked total, reload alone takes 1 key byte plus 1 value byte, so 2 bytes before any
    // context or unknown fields.
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ReloadParams value) throws java.io.IOException {
    // Encode reload field (field 1) - always write
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.reload);
    
    // Encode _molten_ctx if present
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ReloadParams decode(ProtoReader reader) throws java.io.IOException {
    ReloadRequestBuilder builder = new ReloadRequestBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:  // reload field
          // A later occurrence of tag 1 replaces an earlier one.
          builder.reload = ProtoAdapter.BOOL.decode(reader);
          break;
        case 255:  // _molten_ctx field
          builder.moltenContext = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    
    reader.endMessage(token);
    // reload is compared with null, not false, so a decoded false passes and only an absent field
    // fails.
    if (builder.reload == null) {
      throw Internal.missingRequiredFields(builder.reload, "reload");
    }
    // The message is built directly from the builder's fields once the check above has passed.
    return new ReloadParams(builder.reload, builder.moltenContext, builder.buildUnknownFields());
  }

  @Override
  public ReloadParams redact(ReloadParams value) {
    // The reload flag and context are kept; only unknown fields are removed.
    ReloadRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
