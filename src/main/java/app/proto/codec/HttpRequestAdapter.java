/*
 * Wire codec for HttpRequest: method at tag 1, url at tag 2, a string-to-string headers map at tag
 * 3 and an optional body at tag 4. decode fills HttpRequestBuilder and lets its build() make the
 * message. encode and encodedSize go over the same four tags and then the kept unknown bytes, and
 * they must agree on the total.
 */
package app.proto.codec;

import axon.proto.HttpRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class HttpRequestAdapter extends ProtoAdapter {
    /**
     * Made once per adapter and shared by decode, encode and encodedSize; each header entry is its
     * own tag-3 record.
     */
    public final ProtoAdapter headersAdapter;

    public HttpRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, axon.proto.HttpRequest.class);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        this.headersAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the loop once this message's bytes are consumed.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                // Unmatched tags are kept raw so encode can write them back.
                                httpRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                httpRequestBuilder.body = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            // Each tag-3 record decodes to a single-entry map, so putAll gathers
                            // headers across records; a repeated name keeps its last value.
                            httpRequestBuilder.headers.putAll((Map) this.headersAdapter.decode(protoReader));
                        }
                    } else {
                        httpRequestBuilder.url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    httpRequestBuilder.method = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // This loop checks no field for presence before handing the builder to build().
                return httpRequestBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        HttpRequest httpRequest = (HttpRequest) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // method and url are passed without a null check; body is the only field guarded
        // explicitly.
        protoAdapter.encodeWithTag(protoWriter, 1, httpRequest.method);
        protoAdapter.encodeWithTag(protoWriter, 2, httpRequest.url);
        this.headersAdapter.encodeWithTag(protoWriter, 3, httpRequest.headers);
        String str = httpRequest.body;
        if (str != null) {
            protoAdapter.encodeWithTag(protoWriter, 4, str);
        }
        protoWriter.writeBytes(httpRequest.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        HttpRequest httpRequest = (HttpRequest) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // With method = "GET", tag 1 adds 1 key byte + 1 length byte + 3 data bytes = 5 bytes to
        // this sum.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, httpRequest.url) + protoAdapter.encodedSizeWithTag(1, httpRequest.method) + this.headersAdapter.encodedSizeWithTag(3, httpRequest.headers);
        String str = httpRequest.body;
        return httpRequest.unknownFields().size() + ((str != null ? protoAdapter.encodedSizeWithTag(4, str) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          HttpRequestBuilder builder = ((HttpRequest) value).newBuilder();
          // Only unknown fields are dropped; method, url, headers and body are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
