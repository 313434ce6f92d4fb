/*
 * Serialises CurrentCreditSource messages, which hold a required kind string (tag 1) and optional
 * team id (tag 2) and team name (tag 3) strings. decode collects values in a CreditSourceBuilder,
 * checks that kind arrived, and then calls the CurrentCreditSource constructor directly with the
 * builder's fields and unknown fields. encode writes kind unconditionally and writes each team
 * field only when it is non-null. encodedSize adds the same terms under the same null tests, so
 * the size it reports matches the bytes encode produces.
 */
package app.proto.codec;

import axon.proto.CurrentCreditSource;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CurrentCreditSourceAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    CreditSourceBuilder builder = new CreditSourceBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        // The required check runs only after the whole message is read, so kind may appear
        // anywhere in the stream. A message carrying only tags 2 and 3 fails here with the
        // missing-field error for "kind".
        String kind = builder.kind;
        if (kind == null) {
          throw Internal.missingRequiredFields(kind, "kind");
        }
        return new CurrentCreditSource(builder.kind, builder.teamId, builder.teamName, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            // Any tag other than 1, 2 or 3 is decoded by its wire encoding and stored, so it
            // survives re-encoding.
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
            builder.addUnknownField(tag, fieldEncoding, object);
            continue;
          }
          builder.teamName = ProtoAdapter.STRING.decode(protoReader);
          continue;
        }
        builder.teamId = ProtoAdapter.STRING.decode(protoReader);
        continue;
      }
      builder.kind = ProtoAdapter.STRING.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    CurrentCreditSource currentCreditSource = (CurrentCreditSource)object;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, currentCreditSource.kind);
    if (currentCreditSource.team_id != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, currentCreditSource.team_id);
    }
    if (currentCreditSource.team_name != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, currentCreditSource.team_name);
    }
    protoWriter.writeBytes(currentCreditSource.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    CurrentCreditSource currentCreditSource = (CurrentCreditSource)object;
    // Example: kind "team" with no team fields costs one key byte, one length byte and four
    // content bytes, 6 bytes in all, plus 0 for each absent team field.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, currentCreditSource.kind) + (currentCreditSource.team_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, currentCreditSource.team_id) : 0);
    int totalSize = size + (currentCreditSource.team_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, currentCreditSource.team_name) : 0);
    return totalSize + currentCreditSource.unknownFields().size();
  }

  public CurrentCreditSourceAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Redaction drops only the unknown fields; kind, team_id and team_name are kept unchanged.
    CreditSourceBuilder builder = ((CurrentCreditSource) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
