/*
 * Converts CreateFlashNoteRequest messages to and from protobuf bytes with Wire. It has single
 * strings at tags 1, 4 and 6, repeated strings at tag 2, and repeated LocalImageInfo and
 * MeetingSegment messages at tags 3 and 5. decode collects values in a
 * CreateFlashNoteRequestBuilder, appending to its lists for repeated tags, and builds the request
 * directly. encode writes the tags in ascending order, and encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.CreateFlashNoteRequest;
import axon.proto.LocalImageInfo;
import axon.proto.MeetingSegment;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateFlashNoteRequestAdapter extends ProtoAdapter {
    public CreateFlashNoteRequestAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CreateFlashNoteRequestBuilder builder = new CreateFlashNoteRequestBuilder();
        // The token pairs with endMessage once nextTag returns -1.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // No field is checked as required, so a request is built from any input, passing
                // the builder's strings and collected lists as they stand.
                return new CreateFlashNoteRequest(builder.title, builder.imageTokens, builder.attachmentTokens, builder.content, builder.tags, builder.templateId, builder.buildUnknownFields());
            }

            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            if (tag != 5) {
                                if (tag != 6) {
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    // Unrecognized tags are kept raw with their wire encoding and
                                    // appended again by encode.
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                } else {
                                    builder.templateId = ProtoAdapter.STRING.decode(reader);
                                }
                            } else {
                                // Repeated tags 2, 3 and 5 append one element per occurrence, so
                                // three tag 5 records give three MeetingSegment entries in arrival
                                // order.
                                builder.tags.add(MeetingSegment.ADAPTER.decode(reader));
                            }
                        } else {
                            builder.content = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        builder.attachmentTokens.add(LocalImageInfo.ADAPTER.decode(reader));
                    }
                } else {
                    builder.imageTokens.add(ProtoAdapter.STRING.decode(reader));
                }
            } else {
                builder.title = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        CreateFlashNoteRequest request = (CreateFlashNoteRequest) o;
        String text = request.text;
        if (text != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, text);
        }

        ProtoAdapter adapter = ProtoAdapter.STRING;
        // asRepeated writes one tagged element per list item, so an empty urls list writes nothing
        // for tag 2.
        adapter.asRepeated().encodeWithTag(writer, 2, request.urls);
        LocalImageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, request.local_images);
        // The optional strings at tags 4 and 6 reuse one local, and each is checked for null
        // before writing.
        String value = request.llm_cache_id;
        if (value != null) {
            adapter.encodeWithTag(writer, 4, value);
        }

        MeetingSegment.ADAPTER.asRepeated().encodeWithTag(writer, 5, request.meeting);
        value = request.source_url;
        if (value != null) {
            adapter.encodeWithTag(writer, 6, value);
        }

        writer.writeBytes(request.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        CreateFlashNoteRequest request = (CreateFlashNoteRequest) o;
        String value = request.text;
        int size;
        if (value != null) {
            size = ProtoAdapter.STRING.encodedSizeWithTag(1, value);
        } else {
            size = 0;
        }

        ProtoAdapter adapter = ProtoAdapter.STRING;
        // Repeated sizes count a key for every element; for example, urls of ["ab", "cde"] cost (1
        // + 1 + 2) + (1 + 1 + 3) = 9 bytes.
        int total = adapter.asRepeated().encodedSizeWithTag(2, request.urls) + size + LocalImageInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, request.local_images);
        value = request.llm_cache_id;
        int withCacheId = total;
        if (value != null) {
            // Optional tags add their size only when set, matching the null checks in encode.
            withCacheId = total + adapter.encodedSizeWithTag(4, value);
        }

        total = withCacheId + MeetingSegment.ADAPTER.asRepeated().encodedSizeWithTag(5, request.meeting);
        value = request.source_url;
        size = total;
        if (value != null) {
            size = total + adapter.encodedSizeWithTag(6, value);
        }

        // Unknown fields are counted like the bytes encode appends after tag 6.
        return request.unknownFields().size() + size;
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; the lists and nested messages are kept as they are.
          CreateFlashNoteRequestBuilder builder = ((CreateFlashNoteRequest) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
