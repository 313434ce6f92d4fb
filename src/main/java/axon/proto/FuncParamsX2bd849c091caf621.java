/*
 * Holds an immutable record of two strings, connector_id and code, plus a _molten_ctx byte string,
 * with FuncParamsConnectorAdapter as its protobuf adapter. The three-argument constructor fixes
 * the unknown fields to ByteString.EMPTY. newBuilder copies each value and the unknown fields into
 * FuncParamsX2bd849c091caf621Builder, whose fields are camelCase.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsConnectorAdapter;
import app.proto.codec.FuncParamsX2bd849c091caf621Builder;

import okio.ByteString;

public final class FuncParamsX2bd849c091caf621 extends Message<FuncParamsX2bd849c091caf621, FuncParamsX2bd849c091caf621Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2bd849c091caf621> ADAPTER = new FuncParamsConnectorAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2bd849c091caf621.class);

  /**
   * This empty string is only declared here; the constructors do not put it in place of a null
   * connector_id.
   */
  public static final String DEFAULT_CONNECTOR_ID = "";

  public static final String DEFAULT_CODE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String connector_id;

  public final String code;

  public final ByteString _molten_ctx;

  public FuncParamsX2bd849c091caf621(String connector_id, String code, ByteString _molten_ctx) {
    this(connector_id, code, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2bd849c091caf621.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2bd849c091caf621(String connector_id, String code, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connector_id = connector_id;
    this.code = code;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX2bd849c091caf621Builder newBuilder() {
    FuncParamsX2bd849c091caf621Builder builder = new FuncParamsX2bd849c091caf621Builder();
    // connector_id maps to connectorId; a field added to this class needs a matching line here or
    // the builder drops it.
    builder.connectorId = connector_id;
    builder.code = code;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
