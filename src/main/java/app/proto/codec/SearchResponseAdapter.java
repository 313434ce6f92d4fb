/*
 * Reads and writes SearchResponse messages with Wire: a repeated result list under tag 1, a flag
 * under tag 2, a 64-bit total under tag 3 and a string under tag 4. decode fills a
 * SearchResponseBuilder and leaves any required-field checks to its build. encode and encodedSize
 * visit the same four tags in the same order, so the size matches the output.
 */
package app.proto.codec;

import axon.proto.SearchResponse;
import axon.proto.SearchResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SearchResponseAdapter extends ProtoAdapter {
    public SearchResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SearchResponseBuilder builder = new SearchResponseBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                // No field is checked here, so an empty stream yields whatever build produces for
                // an untouched builder.
                return builder.build();
            } else if (nextTag != 1) {
                if (nextTag == 2) {
                    builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                } else if (nextTag == 3) {
                    builder.total = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag != 4) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are decoded with the raw adapter for their wire type and
                    // preserved as unknown fields.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.cursor = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                // Each occurrence of tag 1 holds one result, so a list of n results arrives as n
                // separate tag-1 fields appended in wire order.
                builder.results.add(SearchResult.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SearchResponse msg = (SearchResponse)obj;
        SearchResult.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, msg.results);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, msg.has_more);
        // INT64 uses a plain varint, so a total of 300 takes a 1-byte key plus 2 value bytes,
        // while a negative total takes 10 value bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, msg.total);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, msg.cursor);
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SearchResponse msg = (SearchResponse)obj;
        int size = SearchResult.ADAPTER.asRepeated().encodedSizeWithTag(1, msg.results);
        return size + ProtoAdapter.BOOL.encodedSizeWithTag(2, msg.has_more)
                  + ProtoAdapter.INT64.encodedSizeWithTag(3, msg.total)
                  + ProtoAdapter.STRING.encodedSizeWithTag(4, msg.cursor)
                  + msg.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are stripped; the known fields are rebuilt through the builder.
          SearchResponseBuilder builder = ((SearchResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
