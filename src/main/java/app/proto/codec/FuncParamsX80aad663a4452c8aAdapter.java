/*
 * Reads and writes FuncParamsX80aad663a4452c8a in protobuf wire format: a setting key enum, a
 * boolean value, a callback and context bytes. decode collects tags into a builder until the
 * reader reports -1, closes the message with its token, then builds. encode and encodedSize cover
 * the same fields under the same null rule, so the declared length matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsX80aad663a4452c8a;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.PersonalizationSettingKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncParamsX80aad663a4452c8a}: key at tag 1, value at tag 2, callback at tag 3, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncParamsX80aad663a4452c8aAdapter extends ProtoAdapter<FuncParamsX80aad663a4452c8a> {
  public FuncParamsX80aad663a4452c8aAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX80aad663a4452c8a> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX80aad663a4452c8a value) {
    int size = value.unknownFields().size();
    size += PersonalizationSettingKey.ADAPTER.encodedSizeWithTag(1, value.key);
    // Tag 2 is varint-encoded, so its key is (2 << 3) | 0 = 16, one byte, and a bool body is one
    // byte. That makes 2 bytes when the value is set and 0 when it is null.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value);
    // The callback's key is (3 << 3) | 2 = 26, one byte, followed by a length and the nested
    // message's own bytes.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX80aad663a4452c8a value) throws IOException {
    PersonalizationSettingKey.ADAPTER.encodeWithTag(writer, 1, value.key);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX80aad663a4452c8a decode(ProtoReader reader) throws IOException {
    FuncParamsX80aad663a4452c8aBuilder builder = new FuncParamsX80aad663a4452c8aBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.key = PersonalizationSettingKey.ADAPTER.decode(reader); break;
        case 2: builder.value = ProtoAdapter.BOOL.decode(reader); break;
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unrecognised tags are consumed with their own wire encoding and kept, so a round trip
          // through decode and encode preserves them.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsX80aad663a4452c8a redact(FuncParamsX80aad663a4452c8a value) {
    FuncParamsX80aad663a4452c8aBuilder builder = value.newBuilder();
    // Redaction clears only the unknown fields. The key, the value, the callback and the context
    // are all kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
