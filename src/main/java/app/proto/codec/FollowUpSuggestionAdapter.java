/*
 * Reads and writes AxonFollowUpSuggestion messages in protobuf wire format through Wire. decode
 * maps tags 1 to 4 onto id, text, suggestionType and subtitle in the builder and keeps any other
 * tag as an unknown field. It then returns builder.build() with no required-field check of its
 * own. encode writes id, text and suggestion_type without a guard and writes source only when it
 * is non-null. encodedSize sums the same terms, so a change to one method needs the same change in
 * the other.
 */
package app.proto.codec;

import axon.proto.AxonFollowUpSuggestion;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FollowUpSuggestionAdapter extends ProtoAdapter<AxonFollowUpSuggestion> {
  public FollowUpSuggestionAdapter(FieldEncoding fieldEncoding,
      Class<AxonFollowUpSuggestion> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AxonFollowUpSuggestion decode(ProtoReader reader) throws IOException {
    AxonFollowUpSuggestionBuilder builder = new AxonFollowUpSuggestionBuilder();
    long token = reader.beginMessage();
    // Each known field is a single string, so when a tag repeats only its last value stays in the
    // builder.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.id = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          builder.text = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          builder.suggestionType = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          builder.subtitle = ProtoAdapter.STRING.decode(reader);
          break;
        }
        // Fields this adapter does not know are kept raw, so the message still round-trips when
        // the schema gains a tag.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, AxonFollowUpSuggestion value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.suggestion_type);
    // encodedSize makes the same null test. If the two disagree, the measured size no longer
    // matches the bytes written.
    if (value.source != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AxonFollowUpSuggestion value) {
    // Tags 1 to 15 take a one-byte key. For example, an id of "ab" adds 1 key byte, 1 length byte
    // and 2 content bytes, 4 bytes in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.suggestion_type)
        + (value.source != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.source) : 0)
        + value.unknownFields().size();
  }

  @Override
  public AxonFollowUpSuggestion redact(AxonFollowUpSuggestion value) {
    AxonFollowUpSuggestionBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
