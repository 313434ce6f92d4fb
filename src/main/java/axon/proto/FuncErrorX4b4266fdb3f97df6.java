/*
 * Immutable error message pairing an AddSkillError with an opaque _molten_ctx byte string, encoded
 * length-delimited through ADAPTER. Fields are stored as given, with no defaults applied.
 * newBuilder copies them and the unknown fields into a builder, so a modified copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AddSkillErrorBuilder;
import app.proto.codec.FuncErrorAddSkillErrorAdapter;

import okio.ByteString;

public final class FuncErrorX4b4266fdb3f97df6 extends Message<FuncErrorX4b4266fdb3f97df6, AddSkillErrorBuilder> {
  public static final ProtoAdapter<FuncErrorX4b4266fdb3f97df6> ADAPTER = new FuncErrorAddSkillErrorAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncErrorX4b4266fdb3f97df6.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AddSkillError err;

  public final ByteString _molten_ctx;

  public FuncErrorX4b4266fdb3f97df6(AddSkillError err, ByteString _molten_ctx) {
    this(err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncErrorX4b4266fdb3f97df6(AddSkillError err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public AddSkillErrorBuilder newBuilder() {
    AddSkillErrorBuilder builder = new AddSkillErrorBuilder();
    builder.err = err;
    builder.ctx = _molten_ctx;
    // Carrying the unknown fields over lets a rebuilt message re-encode fields this class does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and a hex hash code only, leaving out the error and the context bytes.
    return FuncErrorX4b4266fdb3f97df6.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
