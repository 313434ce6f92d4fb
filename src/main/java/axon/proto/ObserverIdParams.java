/*
 * A Wire protobuf message holding an observer_id and a _molten_ctx byte string. ADAPTER handles
 * encoding. newBuilder copies both fields and the unknown fields into an ObserverIdParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverIdParamsAdapter;
import app.proto.codec.ObserverIdParamsBuilder;

import okio.ByteString;

public final class ObserverIdParams extends Message<ObserverIdParams, ObserverIdParamsBuilder> {
  public static final ProtoAdapter<ObserverIdParams> ADAPTER = new ObserverIdParamsAdapter(FieldEncoding.LENGTH_DELIMITED,ObserverIdParams.class);

  /**
   * A boxed Long with the value 0.
   */
  public static final Long DEFAULT_OBSERVER_ID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  /**
   * A boxed Long, so it can be null; the constructor does not replace null with
   * DEFAULT_OBSERVER_ID.
   */
  public final Long observer_id;

  public final ByteString _molten_ctx;

  public ObserverIdParams(Long observerId, ByteString moltenCtx) {
    // Uses ByteString.EMPTY as the unknown fields.
    this(observerId, moltenCtx, ByteString.EMPTY);
  }

  public ObserverIdParams(Long observerId, ByteString moltenCtx, ByteString unknownFields) {
    // super records ADAPTER and the unknown fields; both arguments are stored as given.
    super(ADAPTER, unknownFields);
    this.observer_id = observerId;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public ObserverIdParamsBuilder newBuilder() {
	  ObserverIdParamsBuilder builder = new ObserverIdParamsBuilder();
    builder.observerId= observer_id;
    builder.moltenCtx = _molten_ctx;
    // Keeps the unknown fields for a rebuilt message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output is the class name and hash code, without observer_id.
    return ObserverIdParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
