/*
 * Encodes and decodes FuncReturnProfileFile, which wraps a required AnyClawProfileFile at tag 1
 * and optional bytes at tag 255. decode gathers both in an AnyClawProfileFileReturnBuilder and
 * throws if the profile never appeared. encode and encodedSize write or measure ret without a
 * guard and _molten_ctx only when it is non-null, and they must stay in step. redact copies the
 * value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnProfileFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnProfileFileAdapter extends ProtoAdapter<FuncReturnProfileFile> {
  public FuncReturnProfileFileAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnProfileFile> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnProfileFile decode(ProtoReader reader) throws IOException {
    AnyClawProfileFileReturnBuilder builder = new AnyClawProfileFileReturnBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1. A second tag 1 replaces the earlier profile rather
    // than merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.profile = AnyClawProfileFile.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Tags this adapter does not know are kept raw so that encode writes them back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    AnyClawProfileFile profile = builder.profile;
    // Checked after endMessage, so tag 1 may appear anywhere in the message. Without it the
    // exception names "ret".
    if (profile == null) {
      throw Internal.missingRequiredFields(profile, "ret");
    }
    return new FuncReturnProfileFile(builder.profile, builder.extraBytes,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnProfileFile value) throws IOException {
    // No null test is needed, because decode only returns values whose ret is set.
    AnyClawProfileFile.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnProfileFile value) {
    // For example, a profile that encodes to 200 bytes costs 1 key byte, 2 length bytes (200 needs
    // a two-byte varint) and 200 content bytes, 203 in all.
    return AnyClawProfileFile.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncReturnProfileFile redact(FuncReturnProfileFile value) {
    AnyClawProfileFileReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
