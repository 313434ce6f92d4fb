/*
 * Converts KeyInputParams to and from protobuf bytes. decode assigns key, input_content and
 * _molten_ctx on a KeyInputContentParamsBuilder as their tags arrive, keeps any other tag as an
 * unknown field, and calls build at the end. encodedSize and encode cover the same fields in tag
 * order 1, 2, 255 and then append the unknown fields. The two must agree exactly, because Wire
 * sizes nested output from encodedSize. redact rebuilds the message without the unknown fields.
 */
package app.proto.codec;

import axon.proto.KeyInputParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for KeyInputParams. Fields 1 (key) and 2 (input_content) are strings and
 * field 255 is optional bytes. Other tags are preserved.
 */
public final class KeyInputParamsAdapter extends ProtoAdapter<KeyInputParams> {
  public KeyInputParamsAdapter(FieldEncoding fieldEncoding, Class<KeyInputParams> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public KeyInputParams decode(ProtoReader protoReader) throws IOException {
    // The builder starts empty. Any field that never appears is simply left unset when build runs
    // at the end.
    KeyInputContentParamsBuilder builder = new KeyInputContentParamsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      // The loop ends only when nextTag returns -1. A repeated tag overwrites the value read
      // before it.
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              // Tags other than 1, 2 and 255 are read with the adapter for their wire encoding and
              // kept intact for re-encoding.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.moltenCtx = BYTES.decode(protoReader);
            }
          } else {
            builder.inputContent = STRING.decode(protoReader);
          }
        } else {
          builder.key = STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public int encodedSize(KeyInputParams keyInputContentParams) {
    int i;
    ProtoAdapter<String> protoAdapter = STRING;
    // A string costs a one-byte key, a length varint and its UTF-8 bytes. For example, a key of
    // "ab" takes 1 + 1 + 2 = 4 bytes.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, keyInputContentParams.key) + protoAdapter.encodedSizeWithTag(2, keyInputContentParams.input_content);
    ByteString byteString = keyInputContentParams._molten_ctx;
    if (byteString != null) {
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    return keyInputContentParams.unknownFields().size() + encodedSizeWithTag + i;
  }

  @Override
  public void encode(ProtoWriter protoWriter, KeyInputParams keyInputContentParams) throws IOException {
    // Both strings use the shared STRING adapter. Unlike field 255, they are written without a
    // null check.
    ProtoAdapter<String> protoAdapter = STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, keyInputContentParams.key);
    protoAdapter.encodeWithTag(protoWriter, 2, keyInputContentParams.input_content);
    ByteString byteString = keyInputContentParams._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields come last, so re-encoding can move them after the known fields.
    protoWriter.writeBytes(keyInputContentParams.unknownFields());
  }

  @Override
  public KeyInputParams redact(KeyInputParams value) {
    KeyInputContentParamsBuilder builder = value.newBuilder();
    // key, input_content and _molten_ctx are kept. Only the unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
