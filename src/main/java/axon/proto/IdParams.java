/*
 * Carries one string id and an opaque context byte string as an immutable Wire message, encoded
 * and decoded as length-delimited data by the shared ADAPTER. newBuilder copies both fields and
 * any unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsIdAdapter;
import app.proto.codec.IdParamsBuilder;

import okio.ByteString;

public final class IdParams extends Message<IdParams, IdParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<IdParams> ADAPTER = new FuncParamsIdAdapter(FieldEncoding.LENGTH_DELIMITED, IdParams.class);

  public static final String DEFAULT_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String id;

  public final ByteString _molten_ctx;

  public IdParams(String id, ByteString _molten_ctx) {
    // Supplies an empty unknown-field set, as suits a message built in code.
    this(id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Shows only the class name and hex hash, so logs never reveal the id.
    return IdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public IdParams(String id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public IdParamsBuilder newBuilder() {
    IdParamsBuilder builder = new IdParamsBuilder();
    builder.id = id;
    builder.moltenCtx = _molten_ctx;
    // Carrying unknown fields into the builder means edits made through it keep data this class
    // cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
