/*
 * Serializes ReloadCallbackParams with Wire: a bool under tag 1, a nested MoltenFfiInstanceMsg
 * callback under tag 2, and an optional byte context under tag 255. decode fills a
 * ReloadCallbackParamsBuilder and returns its build() result, so any required-field rules live in
 * that builder. encode writes the tags in numeric order and then appends the unknown fields kept
 * from decoding. encodedSize adds up the same parts and must equal the bytes encode writes.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ReloadCallbackParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ReloadCallbackParamsAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ReloadCallbackParamsBuilder reloadCallbackParamsBuilder = new ReloadCallbackParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      // -1 ends the message. Reaching it is the only exit, and it closes the reader with
      // endMessage before building.
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return reloadCallbackParamsBuilder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 255) {
            // Tags other than 1, 2 and 255 are preserved with their encoding and are written out
            // again by encode.
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            reloadCallbackParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
            continue;
          }
          reloadCallbackParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          continue;
        }
        // The callback is decoded by MoltenFfiInstanceMsg.ADAPTER. A repeated tag 2 keeps only the
        // last one.
        reloadCallbackParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
        continue;
      }
      // Tag 1 is read as a varint bool.
      reloadCallbackParamsBuilder.reload = ProtoAdapter.BOOL.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    ReloadCallbackParams reloadCallbackParams = (ReloadCallbackParams)object;
    // reload and callback are written with no null test, while the context below is written only
    // when set.
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, reloadCallbackParams.reload);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, reloadCallbackParams.callback);
    ByteString byteString = reloadCallbackParams._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(reloadCallbackParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    ReloadCallbackParams reloadCallbackParams = (ReloadCallbackParams)object;
    // Worked size: reload true costs 1 key byte + 1 varint byte = 2. A callback whose own encoding
    // is 6 bytes costs 1 + 1 + 6 = 8, so 10 before the context and unknown fields.
    int size = ProtoAdapter.BOOL.encodedSizeWithTag(1, reloadCallbackParams.reload);
    int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, reloadCallbackParams.callback);
    ByteString byteString = reloadCallbackParams._molten_ctx;
    size += callbackSize;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + reloadCallbackParams.unknownFields().size();
  }

  public ReloadCallbackParamsAdapter2(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared; reload, the callback and the context are kept as they are.
    ReloadCallbackParamsBuilder builder = ((ReloadCallbackParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
