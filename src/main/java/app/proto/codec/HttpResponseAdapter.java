/*
 * Serialises HttpResponse: an INT64 status code at tag 1, a string body at tag 2, and a
 * string-to-string headers map at tag 3. A map adapter built once in the constructor handles the
 * headers for decode, encode and encodedSize alike. decode gathers fields into an
 * HttpResponseBuilder and finishes with build(). encode and encodedSize cover the same three
 * fields plus the unknown bytes.
 */
package app.proto.codec;

import axon.proto.HttpResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class HttpResponseAdapter extends ProtoAdapter {
    /**
     * Created once per adapter and reused. Each map entry travels on the wire as its own tag 3
     * record holding the key at tag 1 and the value at tag 2.
     */
    public final ProtoAdapter headersAdapter;

    public HttpResponseAdapter() {
        // Unlike the other adapters here, this one fixes its own field encoding and message class
        // instead of taking them from the caller.
        super(FieldEncoding.LENGTH_DELIMITED, HttpResponse.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.headersAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // One tag 3 record decodes to a single-entry map, so putAll
                            // accumulates entries across records. A duplicate header key keeps the
                            // value read last.
                            builder.headers.putAll((Map) this.headersAdapter.decode(protoReader));
                        }
                    } else {
                        builder.body = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.statusCode = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                // Completion is left entirely to build(); this method checks no required fields.
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        HttpResponse httpResponse = (HttpResponse) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, httpResponse.status_code);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, httpResponse.body);
        // Writes one tag 3 record per header entry.
        this.headersAdapter.encodeWithTag(protoWriter, 3, httpResponse.headers);
        protoWriter.writeBytes(httpResponse.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        HttpResponse httpResponse = (HttpResponse) obj;
        // Example: status 200 costs a 1-byte key plus 2 varint bytes, so 3 bytes. A header "a" to
        // "b" costs a 6-byte entry body plus a 1-byte key and a 1-byte length, so 8 bytes.
        return this.headersAdapter.encodedSizeWithTag(3, httpResponse.headers) + ProtoAdapter.STRING.encodedSizeWithTag(2, httpResponse.body) + ProtoAdapter.INT64.encodedSizeWithTag(1, httpResponse.status_code) + httpResponse.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          HttpResponseBuilder builder = ((HttpResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
