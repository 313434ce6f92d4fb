/*
 * Immutable Wire message for a connector authorization: which third-party connector, the auth code
 * obtained for it, a callback instance and an opaque context. Instances come from the constructors
 * or from the adapter's decoding. newBuilder hands all four fields plus unknown fields to a
 * builder for modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectorAuthCallbackAdapter;
import app.proto.codec.FuncParamsConnectorAuthBuilder;

import okio.ByteString;

public final class FuncParamsConnectorAuth extends Message<FuncParamsConnectorAuth, FuncParamsConnectorAuthBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsConnectorAuth> ADAPTER = new ConnectorAuthCallbackAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsConnectorAuth.class);

  /**
   * Default connector value; like the other defaults it is declared for reference, and the
   * constructors do not use it.
   */
  public static final ThirdPartyConnectorKey DEFAULT_CONNECTOR = ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE;

  public static final String DEFAULT_AUTH_CODE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final ThirdPartyConnectorKey connector;
  public final String auth_code;
  public final MoltenFfiInstanceMsg callback;

  public FuncParamsConnectorAuth(ThirdPartyConnectorKey connector, String auth_code, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(connector, auth_code, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Returns only the class name and hash, so printing the object does not show auth_code.
    return FuncParamsConnectorAuth.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsConnectorAuth(ThirdPartyConnectorKey connector, String auth_code, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connector = connector;
    this.auth_code = auth_code;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsConnectorAuthBuilder newBuilder() {
    FuncParamsConnectorAuthBuilder builder = new FuncParamsConnectorAuthBuilder();
    builder.connector = this.connector;
    // Snake-case fields map to camel-case builder fields here, auth_code to authCode and
    // _molten_ctx to moltenCtx.
    builder.authCode = this.auth_code;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
