/*
 * Converts FuncParamsX52da6695ad341a75 to and from protobuf bytes: an enum tab at tag 1, a boolean
 * reload at tag 2, a MoltenFfiInstanceMsg callback at tag 3 and optional context bytes at tag 255.
 * decode fills a FuncParamsNoticeTabBuilder and leaves any checks to its build. encode passes tags
 * 1 to 3 through every time and writes tag 255 only when it is present. encodedSize counts exactly
 * the same parts, so parent messages can length-prefix it correctly.
 */
package app.proto.codec;

import axon.proto.FuncParamsX52da6695ad341a75;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.NoticeContentType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class TabParamsAdapter extends ProtoAdapter<FuncParamsX52da6695ad341a75> {
  public TabParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final FuncParamsX52da6695ad341a75 decode(ProtoReader protoReader) throws IOException {
    FuncParamsNoticeTabBuilder builder = new FuncParamsNoticeTabBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          // The enum adapter throws for a number with no matching constant, and catching that
          // keeps the decode going.
          try {
            builder.tab = NoticeContentType.ADAPTER.decode(protoReader);
          } catch (EnumConstantNotFoundException e) {
            // The unmatched number is kept as a varint unknown field under tag 1 and tab stays
            // unset, so re-encoding writes the original number back.
            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
          }
        } else if (nextTag == 2) {
          builder.reload = ProtoAdapter.BOOL.decode(protoReader);
        } else if (nextTag == 3) {
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
        } else if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // The context bytes at tag 255 are stored as read, without interpretation.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, FuncParamsX52da6695ad341a75 funcParams2) throws IOException {
    NoticeContentType.ADAPTER.encodeWithTag(protoWriter, 1, funcParams2.tab);
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, funcParams2.reload);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, funcParams2.callback);
    ByteString byteString = funcParams2._molten_ctx;
    // This null check and the one in encodedSize must agree, so the reported size equals the
    // written bytes.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParams2.unknownFields());
  }

  @Override
  public final int encodedSize(FuncParamsX52da6695ad341a75 funcParams2) {
    int encodedSizeWithTag = NoticeContentType.ADAPTER.encodedSizeWithTag(1, funcParams2.tab);
    int encodedSizeWithTag2 = ProtoAdapter.BOOL.encodedSizeWithTag(2, funcParams2.reload);
    int encodedSizeWithTag3 = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, funcParams2.callback);
    ByteString byteString = funcParams2._molten_ctx;
    // The tag 255 key takes two bytes, so a 10-byte context adds 2 + 1 + 10 = 13 bytes to the
    // total.
    return funcParams2.unknownFields().size() + encodedSizeWithTag + encodedSizeWithTag2 + encodedSizeWithTag3 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public FuncParamsX52da6695ad341a75 redact(FuncParamsX52da6695ad341a75 value) {
    FuncParamsNoticeTabBuilder builder = value.newBuilder();
    // Clearing unknown fields also discards any unmatched tab number kept during decode.
    builder.clearUnknownFields();
    return builder.build();
  }
}
