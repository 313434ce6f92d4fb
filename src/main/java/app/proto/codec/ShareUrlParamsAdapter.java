/*
 * Serialises ShareUrlParams for the Wire runtime. decode fills a ShareUrlBuilder as tags arrive
 * and validates share_url only after the end-of-message marker; encode writes share_url
 * unconditionally, then the optional fields, and encodedSize must return the exact byte count
 * encode produces. redact copies the params through their builder minus unknown fields.
 */
package app.proto.codec;

import axon.proto.ShareUrlParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for ShareUrlParams. Tag 1 holds share_url, a required string; tag 255
 * holds optional context bytes; anything else is kept as an unknown field.
 */
public final class ShareUrlParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ShareUrlBuilder builder = new ShareUrlBuilder();
    // The token from beginMessage is given back to endMessage when nextTag yields -1, returning
    // the reader to the enclosing message.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Unknown tags keep their original wire encoding, so a round trip through decode and
            // encode preserves fields this adapter does not model.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            // tag 255 carries the molten call context
            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          // A later tag 1 overwrites an earlier one; the last share_url read is kept.
          builder.share_url = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        String str = builder.share_url;
        if (str != null) {
          return new ShareUrlParams(builder.share_url, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "share_url");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ShareUrlParams func_Params_browser_FlushSpaUrlIfSettled = (ShareUrlParams) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, func_Params_browser_FlushSpaUrlIfSettled.share_url);
    ByteString byteString = func_Params_browser_FlushSpaUrlIfSettled._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(func_Params_browser_FlushSpaUrlIfSettled.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    ShareUrlParams func_Params_browser_FlushSpaUrlIfSettled = (ShareUrlParams) obj;
    // For a share_url of 20 ASCII characters and no context: 1 key byte + 1 length byte + 20 = 22,
    // plus the length of the unknown bytes.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, func_Params_browser_FlushSpaUrlIfSettled.share_url);
    ByteString byteString = func_Params_browser_FlushSpaUrlIfSettled._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + func_Params_browser_FlushSpaUrlIfSettled.unknownFields().size();
  }

  public ShareUrlParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ShareUrlBuilder builder = ((ShareUrlParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
