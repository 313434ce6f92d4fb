/*
 * Converts SkuBenefit to and from protobuf bytes with two string fields: icon at tag 1 and text at
 * tag 2. decode loops over tags until -1, stores known ones in a SkuBenefitBuilder, keeps the
 * others as unknown fields and then calls build. encode writes icon, then text, then the unknown
 * bytes, and encodedSize sums the same three parts.
 */
package app.proto.codec;

import axon.proto.SkuBenefit;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuBenefitAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    SkuBenefitBuilder builder = new SkuBenefitBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            // Any tag other than 1 or 2 is kept, with its encoding, as an unknown field.
            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          } else {
            builder.text = ProtoAdapter.STRING.decode(reader);
          }
        } else {
          builder.icon = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        reader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    SkuBenefit skuBenefit = (SkuBenefit) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, skuBenefit.icon);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, skuBenefit.text);
    protoWriter.writeBytes(skuBenefit.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    SkuBenefit skuBenefit = (SkuBenefit) obj;
    // For example, icon "x" and text "ok" give (1+1+1) + (1+1+2) = 7 bytes before the unknown
    // fields are added.
    return skuBenefit.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(2, skuBenefit.text) + ProtoAdapter.STRING.encodedSizeWithTag(1, skuBenefit.icon);
  }

  public SkuBenefitAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared; icon and text survive.
    SkuBenefitBuilder builder = ((SkuBenefit) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
