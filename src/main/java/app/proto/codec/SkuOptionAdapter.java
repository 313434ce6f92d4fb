/*
 * Reads and writes SkuOption protobuf messages with Wire, mapping four optional strings to tags 1
 * to 4: period, ios_product_id, android_subscription_id and android_base_plan_id. decode fills a
 * SkuOptionBuilder and builds from it, and any other tag is kept as an unknown field so that
 * re-encoding preserves it. encode writes the tags in ascending order followed by the unknown
 * bytes, and encodedSize adds up the same pieces. redact returns a copy with only the unknown
 * fields removed.
 */
package app.proto.codec;

import axon.proto.SkuOption;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuOptionAdapter extends ProtoAdapter<SkuOption> {
    public SkuOptionAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final SkuOption decode(ProtoReader protoReader) throws IOException {
        SkuOptionBuilder skuOptionBuilder = new SkuOptionBuilder();
        // The token from beginMessage is returned to endMessage after the final tag, which lets
        // the reader check the message boundary.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                                // Tags other than 1 to 4 are read with the raw adapter for their
                                // wire encoding and kept on the builder.
                                skuOptionBuilder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                // Each string field simply overwrites the previous value, so a
                                // duplicated tag keeps the last value.
                                skuOptionBuilder.androidBasePlanId = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            skuOptionBuilder.androidSubscriptionId = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        skuOptionBuilder.iosProductId = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    skuOptionBuilder.period = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // This adapter enforces no required field itself; it leaves the result to the
                // builder's build().
                return skuOptionBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, SkuOption skuOption) throws IOException {
        SkuOption skuOption2 = skuOption;
        // Null strings write nothing. Each present string costs a 1-byte key, a length varint and
        // its UTF-8 bytes; for example, "P1M" takes 1 + 1 + 3 = 5 bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, skuOption2.period);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, skuOption2.ios_product_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, skuOption2.android_subscription_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, skuOption2.android_base_plan_id);
        protoWriter.writeBytes(skuOption2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(SkuOption skuOption) {
        SkuOption skuOption2 = skuOption;
        // The terms are summed in a different order from encode, but the total is the same and
        // must match the written bytes exactly, because an enclosing message uses it as the length
        // prefix.
        return skuOption2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(4, skuOption2.android_base_plan_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, skuOption2.android_subscription_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, skuOption2.ios_product_id) + ProtoAdapter.STRING.encodedSizeWithTag(1, skuOption2.period);
    }

    @Override
    public SkuOption redact(SkuOption value) {
          // All four strings are kept, and only the unknown fields are dropped.
          SkuOptionBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
