/*
 * Holds an immutable record of an action_type string and a _molten_ctx byte string, with
 * ActionTypeParamsAdapter as its protobuf adapter. Both constructors store values as given.
 * newBuilder copies them and the unknown fields into an ActionParamsBuilder so that an edited copy
 * can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActionParamsBuilder;
import app.proto.codec.ActionTypeParamsAdapter;

import okio.ByteString;

public final class FuncParamsX339c46f647bd9d2c extends Message<FuncParamsX339c46f647bd9d2c, ActionParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX339c46f647bd9d2c> ADAPTER = new ActionTypeParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX339c46f647bd9d2c.class);

  /**
   * This empty string is declared only; a null action_type passed to a constructor is kept as
   * null.
   */
  public static final String DEFAULT_ACTION_TYPE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String action_type;

  public final ByteString _molten_ctx;

  public FuncParamsX339c46f647bd9d2c(String action_type, ByteString _molten_ctx) {
    this(action_type, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX339c46f647bd9d2c.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX339c46f647bd9d2c(String action_type, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action_type = action_type;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ActionParamsBuilder newBuilder() {
    ActionParamsBuilder builder = new ActionParamsBuilder();
    // action_type maps to the camelCase builder field actionType; keep this line in step if either
    // name changes.
    builder.actionType = action_type;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
