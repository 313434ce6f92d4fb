/*
 * Immutable Wire message wrapping a list of AxonFollowUpSuggestion entries. The list is frozen
 * when the message is constructed and copied into a mutable list for the builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AxonFollowUpAdapter;
import app.proto.codec.AxonFollowUpBuilder;

import java.util.List;

import okio.ByteString;

public final class AxonFollowUp extends Message<AxonFollowUp, AxonFollowUpBuilder> {
  public static final ProtoAdapter<AxonFollowUp> ADAPTER = new AxonFollowUpAdapter(FieldEncoding.LENGTH_DELIMITED, AxonFollowUp.class);

  private static final long serialVersionUID = 0L;

  public final List<AxonFollowUpSuggestion> suggestions;

  public AxonFollowUp(List<AxonFollowUpSuggestion> suggestions) {
    this(suggestions, ByteString.EMPTY);
  }

  public AxonFollowUp(List<AxonFollowUpSuggestion> suggestions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
    // reach this message.
    this.suggestions = Internal.immutableCopyOf("suggestions", suggestions);
  }

  @Override
  public AxonFollowUpBuilder newBuilder() {
    AxonFollowUpBuilder builder = new AxonFollowUpBuilder();
    // The builder names the list followUps; copyOf gives it a separate mutable list, so builder
    // edits leave suggestions untouched.
    builder.followUps = Internal.copyOf("suggestions", suggestions);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return AxonFollowUp.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
