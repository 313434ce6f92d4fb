/*
 * Wire codec for GetFallbackDidParams: tag 1 is a repeated string, tags 2 to 5 are single optional
 * strings and tag 6 is a string-to-string map. The map adapter is made once in the constructor and
 * shared by decode, encode and encodedSize. Builder and message name the same slots differently:
 * fields, name, type, description, template and extras on FallbackDidParamsBuilder, against
 * user_cookies, ua, env, tt_env, language and custom_header on the message. The tag numbers are
 * what tie each pair together.
 */
package app.proto.codec;

import axon.proto.GetFallbackDidParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class GetFallbackDidParamsAdapter extends ProtoAdapter {
    /**
     * Built from STRING twice, for keys and for values; each map entry travels as its own tag-6
     * record.
     */
    public final ProtoAdapter customHeaderAdapter;

    public GetFallbackDidParamsAdapter() {
        // LENGTH_DELIMITED lets this message be embedded as a field of other messages.
        super(FieldEncoding.LENGTH_DELIMITED, axon.proto.GetFallbackDidParams.class);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        this.customHeaderAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        FallbackDidParamsBuilder fallbackDidParamsBuilder = new FallbackDidParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Each tag-1 record appends one string, so values keep wire order and
                        // duplicates are kept.
                        fallbackDidParamsBuilder.fields.add(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        fallbackDidParamsBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        fallbackDidParamsBuilder.type = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        fallbackDidParamsBuilder.description = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        fallbackDidParamsBuilder.template = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        // Decoding one tag-6 record yields a one-entry map, so putAll accumulates
                        // entries across records; a key seen twice keeps the later value.
                        fallbackDidParamsBuilder.extras.putAll((Map) this.customHeaderAdapter.decode(protoReader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Any other tag is stored raw with its wire type so encode can reproduce
                        // it.
                        fallbackDidParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                // No field is checked for presence here; the builder's list, strings and map go
                // straight to the constructor.
                return new GetFallbackDidParams(fallbackDidParamsBuilder.fields, fallbackDidParamsBuilder.name, fallbackDidParamsBuilder.type, fallbackDidParamsBuilder.description, fallbackDidParamsBuilder.template, fallbackDidParamsBuilder.extras, fallbackDidParamsBuilder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GetFallbackDidParams getFallbackDidParams = (GetFallbackDidParams) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // asRepeated writes one tag-1 record per element, so an empty list adds no bytes.
        protoAdapter.asRepeated().encodeWithTag(protoWriter, 1, getFallbackDidParams.user_cookies);
        String str = getFallbackDidParams.ua;
        // Tags 2 to 5 are each written only when non-null, so an absent string adds nothing to the
        // output.
        if (str != null) {
            protoAdapter.encodeWithTag(protoWriter, 2, str);
        }
        String str2 = getFallbackDidParams.env;
        if (str2 != null) {
            protoAdapter.encodeWithTag(protoWriter, 3, str2);
        }
        String str3 = getFallbackDidParams.tt_env;
        if (str3 != null) {
            protoAdapter.encodeWithTag(protoWriter, 4, str3);
        }
        String str4 = getFallbackDidParams.language;
        if (str4 != null) {
            protoAdapter.encodeWithTag(protoWriter, 5, str4);
        }
        // Each map entry becomes one tag-6 record after the scalar fields.
        this.customHeaderAdapter.encodeWithTag(protoWriter, 6, getFallbackDidParams.custom_header);
        protoWriter.writeBytes(getFallbackDidParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        GetFallbackDidParams getFallbackDidParams = (GetFallbackDidParams) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        int encodedSizeWithTag = protoAdapter.asRepeated().encodedSizeWithTag(1, getFallbackDidParams.user_cookies);
        String str = getFallbackDidParams.ua;
        // Sized as written: ua = "abc" counts 1 key byte + 1 length byte + 3 data bytes = 5.
        int encodedSizeWithTag2 = encodedSizeWithTag + (str != null ? protoAdapter.encodedSizeWithTag(2, str) : 0);
        String str2 = getFallbackDidParams.env;
        int encodedSizeWithTag3 = encodedSizeWithTag2 + (str2 != null ? protoAdapter.encodedSizeWithTag(3, str2) : 0);
        String str3 = getFallbackDidParams.tt_env;
        int encodedSizeWithTag4 = encodedSizeWithTag3 + (str3 != null ? protoAdapter.encodedSizeWithTag(4, str3) : 0);
        String str4 = getFallbackDidParams.language;
        // Adds the map records and the raw unknown bytes last, matching the total encode writes.
        return getFallbackDidParams.unknownFields().size() + this.customHeaderAdapter.encodedSizeWithTag(6, getFallbackDidParams.custom_header) + (encodedSizeWithTag4 + (str4 != null ? protoAdapter.encodedSizeWithTag(5, str4) : 0));
    }

    @Override
    public Object redact(Object value) {
          FallbackDidParamsBuilder builder = ((GetFallbackDidParams) value).newBuilder();
          // Only unknown fields are cleared; the cookie list, header map and strings are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
