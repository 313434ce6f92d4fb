/*
 * Immutable Wire protobuf message holding three strings: kind, team_id and team_name. Its builder
 * type is CreditSourceBuilder rather than a name matching the class. newBuilder copies the three
 * strings and any unknown fields into that builder.
 */
package axon.proto;

import app.proto.codec.CurrentCreditSourceAdapter;
import app.proto.codec.CreditSourceBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CurrentCreditSource extends Message<CurrentCreditSource, CreditSourceBuilder> {
  public static final ProtoAdapter<CurrentCreditSource> ADAPTER = new CurrentCreditSourceAdapter(FieldEncoding.LENGTH_DELIMITED, CurrentCreditSource.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty-string defaults. kind is a plain String, so this code does not restrict which values it
   * may hold.
   */
  public static final String DEFAULT_KIND = "";

  public static final String DEFAULT_TEAM_ID = "";

  public static final String DEFAULT_TEAM_NAME = "";

  public final String kind;

  public final String team_id;

  public final String team_name;

  public CurrentCreditSource(String kind, String team_id, String team_name) {
    // A message built in code has no unknown fields.
    this(kind, team_id, team_name, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Neither team_id nor team_name appears in the output.
    return CurrentCreditSource.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CurrentCreditSource(String kind, String team_id, String team_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.kind = kind;
    this.team_id = team_id;
    this.team_name = team_name;
  }

  @Override
  public CreditSourceBuilder newBuilder() {
    CreditSourceBuilder builder = new CreditSourceBuilder();
    builder.kind = this.kind;
    builder.teamId = this.team_id;
    builder.teamName = this.team_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
