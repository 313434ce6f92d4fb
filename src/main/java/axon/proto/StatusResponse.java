/*
 * A Wire protobuf message holding a status string and a byte string, which is stored in
 * _molten_ctx but called payload by the constructors and the builder. ADAPTER handles the wire
 * format. newBuilder copies both fields and the unknown fields into a StatusParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.StatusParamsBuilder;
import app.proto.codec.StatusResponseAdapter;

import okio.ByteString;

public final class StatusResponse extends Message<StatusResponse, StatusParamsBuilder> {
  public static final ProtoAdapter<StatusResponse> ADAPTER = new StatusResponseAdapter(FieldEncoding.LENGTH_DELIMITED,StatusResponse.class);

  public static final String DEFAULT_STATUS = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final String status;

  public final ByteString _molten_ctx;

  public StatusResponse(String status, ByteString payload) {
    // Passes ByteString.EMPTY as the unknown fields.
    this(status, payload, ByteString.EMPTY);
  }

  public StatusResponse(String status, ByteString payload, ByteString unknownFields) {
    // super records ADAPTER and the unknown fields. The payload argument ends up in _molten_ctx.
    super(ADAPTER, unknownFields);
    this.status = status;
    this._molten_ctx = payload;
  }

  @Override
  public StatusParamsBuilder newBuilder() {
	  StatusParamsBuilder builder = new StatusParamsBuilder();
    builder.status = status;
    // The builder field payload receives _molten_ctx, which reverses the mapping done in the
    // constructor.
    builder.payload = _molten_ctx;
    // Keeps the unknown fields in a rebuilt message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hash code only.
    return StatusResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
