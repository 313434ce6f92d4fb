/*
 * Translates a recommendation request between objects and protobuf bytes: a string id under tag 1,
 * an optional string under tag 2, a nested callback message under tag 3 and an optional byte field
 * under tag 255. encodedSize adds up the same fields that encode writes, in the same order,
 * skipping tags 2 and 255 when null so the two stay byte-for-byte equal. decode fills a builder
 * from whichever tags appear, in any order. It builds once the reader reports the end of the
 * message.
 */
package app.proto.codec;

import axon.proto.RecommendParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class RecommendParamsAdapter extends ProtoAdapter<RecommendParams> {
  public RecommendParamsAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(RecommendParams value) {
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.recommend_id);
    String str = value.space_id;
    // Running total for tags 1 to 3. Example: recommend_id "r1" and space_id "s" give 4 + 3 bytes
    // before the callback, and a null space_id adds nothing.
    int sizeWithCallback = size + (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str) : 0) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
    ByteString byteString = value._molten_ctx;
    // A set byte field adds a two-byte key for tag 255 plus its length prefix and data.
    return sizeWithCallback + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, RecommendParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.recommend_id);
    String str = value.space_id;
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str);
    }
    // The callback uses its own adapter and is written length-delimited under tag 3.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, value._molten_ctx);
    }
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public RecommendParams decode(ProtoReader protoReader) throws IOException {
    FuncParamsRecommendBuilder builder = new FuncParamsRecommendBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        // No field is checked as required, so missing tags simply leave builder fields unset.
        return builder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 255) {
              FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
              // Any tag outside 1, 2, 3 and 255, for instance 7, is decoded by its wire type and
              // kept for re-encoding.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.extraBytes = ProtoAdapter.BYTES.decode(protoReader);
            }
          } else {
            builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
          }
        } else {
          builder.scene = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        builder.recommendId = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public RecommendParams redact(RecommendParams value) {
    FuncParamsRecommendBuilder builder = value.newBuilder();
    // The id, the string, the callback and the byte field pass through unchanged; only unknown
    // fields are dropped.
    builder.clearUnknownFields();
    return builder.build();
  }
}
