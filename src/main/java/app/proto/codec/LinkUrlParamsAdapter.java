/*
 * Converts FuncParamsX6e7d7117471522b0 messages to and from protobuf bytes, using link_url as
 * field 1 and an optional _molten_ctx as field 255. decode reads into a LinkUrlRequestBuilder and
 * then builds the message itself, throwing if link_url never appeared. redact copies the message
 * without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e7d7117471522b0;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class LinkUrlParamsAdapter extends ProtoAdapter<FuncParamsX6e7d7117471522b0> {
  public LinkUrlParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  /**
   * The total must match the bytes encode produces, field for field, because callers rely on it to
   * size the output.
   */
  @Override
  public int encodedSize(FuncParamsX6e7d7117471522b0 value) {
    int size = 0;
    // Encode link_url (field 1, string) - always required
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_url);
    
    // Encode _molten_ctx if present (optional field 255, bytes)
    if (value._molten_ctx != null) {
      // For example, a 10-byte context adds a 2-byte key for tag 255, 1 length byte and the 10
      // bytes, so 13 bytes in all.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX6e7d7117471522b0 value) throws java.io.IOException {
    // Encode link_url field (field 1) - always write
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_url);
    
    // Encode _molten_ctx if present
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX6e7d7117471522b0 decode(ProtoReader reader) throws java.io.IOException {
    LinkUrlRequestBuilder builder = new LinkUrlRequestBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:  // link_url field
          builder.linkUrl = ProtoAdapter.STRING.decode(reader);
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
    // The check runs only after the whole message is read, because link_url may appear anywhere
    // among the tags.
    if (builder.linkUrl == null) {
      throw Internal.missingRequiredFields(builder.linkUrl, "link_url");
    }
    // The constructor is called directly with the builder's fields, so only the check above guards
    // it.
    return new FuncParamsX6e7d7117471522b0(builder.linkUrl, builder.moltenContext, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX6e7d7117471522b0 redact(FuncParamsX6e7d7117471522b0 value) {
    // Known fields stay as they are; only preserved unknown fields are dropped.
    LinkUrlRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
