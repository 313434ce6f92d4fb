/*
 * Holds the arguments for closing an ASR handle as an immutable Wire message: a handle id, a close
 * scenario, a callback instance message and an opaque context byte string. Instances come from
 * either constructor or from a builder filled by newBuilder, and the shared ADAPTER encodes and
 * decodes them as length-delimited data.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AsrCloseParamsBuilder;
import app.proto.codec.CloseScenarioParamsAdapter;

import okio.ByteString;

public final class AsrCloseParams extends Message<AsrCloseParams, AsrCloseParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<AsrCloseParams> ADAPTER = new CloseScenarioParamsAdapter(FieldEncoding.LENGTH_DELIMITED, AsrCloseParams.class);

  public static final String DEFAULT_HANDLE_ID = "";

  /**
   * NORMAL is the declared default scenario, but the constructors do not substitute it, so a null
   * scenario passed in stays null in the field.
   */
  public static final AsrCloseScenario DEFAULT_SCENARIO = AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_NORMAL;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String handle_id;

  public final AsrCloseScenario scenario;

  public final MoltenFfiInstanceMsg close_callback;

  public final ByteString _molten_ctx;

  public AsrCloseParams(String handle_id, AsrCloseScenario scenario, MoltenFfiInstanceMsg close_callback,
      ByteString _molten_ctx) {
    // Starts with no unknown fields, which fits a message created in code rather than decoded.
    this(handle_id, scenario, close_callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Prints only the class name and the hex hash, never field values; a hashCode of 255 gives
    // axon.proto.AsrCloseParams@ff.
    return AsrCloseParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public AsrCloseParams(String handle_id, AsrCloseScenario scenario, MoltenFfiInstanceMsg close_callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Handing unknownFields to the superclass keeps fields this class does not model, so
    // re-encoding a decoded message writes them back out.
    super(ADAPTER, unknownFields);
    this.handle_id = handle_id;
    this.scenario = scenario;
    this.close_callback = close_callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public AsrCloseParamsBuilder newBuilder() {
    AsrCloseParamsBuilder builder = new AsrCloseParamsBuilder();
    builder.handleId = handle_id;
    builder.scenario = scenario;
    builder.closeCallback = close_callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go into the builder as well, so a message rebuilt from it does not lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
