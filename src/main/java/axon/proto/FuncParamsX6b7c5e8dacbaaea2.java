/*
 * Immutable Wire message carrying one ThirdPartyConnectorKey plus an opaque _molten_ctx payload.
 * It is encoded through the static ADAPTER, and newBuilder turns it into a mutable
 * FuncParamsConnectorBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsConnectorBuilder;
import app.proto.codec.ConnectorParamsAdapter;

import okio.ByteString;

public final class FuncParamsX6b7c5e8dacbaaea2 extends Message<FuncParamsX6b7c5e8dacbaaea2, FuncParamsConnectorBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX6b7c5e8dacbaaea2> ADAPTER = new ConnectorParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6b7c5e8dacbaaea2.class);

  /**
   * The default names a specific connector constant, yet the constructor stores whatever it is
   * given, including null.
   */
  public static final ThirdPartyConnectorKey DEFAULT_CONNECTOR = ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Connector key
   */
  public final ThirdPartyConnectorKey connector;

  public final ByteString _molten_ctx;

  public FuncParamsX6b7c5e8dacbaaea2(ThirdPartyConnectorKey connector, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so an instance built in code carries no unknown fields.
    this(connector, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX6b7c5e8dacbaaea2(ThirdPartyConnectorKey connector, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connector = connector;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsConnectorBuilder newBuilder() {
    FuncParamsConnectorBuilder builder = new FuncParamsConnectorBuilder();
    builder.connector = connector;
    // The builder names this slot extraBytes rather than moltenCtx, so code touching both sides
    // must use each class's own field name.
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX6b7c5e8dacbaaea2.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
