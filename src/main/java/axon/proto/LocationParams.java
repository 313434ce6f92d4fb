/*
 * Holds an immutable message with a location string and raw _molten_ctx bytes, which the static
 * ADAPTER encodes and decodes. newBuilder copies both values and any unknown fields into a
 * LocationParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LocationParamsBuilder;
import app.proto.codec.LocationParamsAdapter;

import okio.ByteString;

public final class LocationParams extends Message<LocationParams, LocationParamsBuilder> {
  /**
   * Every instance passes this single adapter to super.
   */
  public static final ProtoAdapter<LocationParams> ADAPTER = new LocationParamsAdapter(FieldEncoding.LENGTH_DELIMITED, LocationParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOCATION = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String location;

  public final ByteString _molten_ctx;

  /**
   * Delegates with ByteString.EMPTY for the unknown fields. Null arguments are kept as given and
   * DEFAULT_LOCATION is not applied.
   */
  public LocationParams(String location, ByteString _molten_ctx) {
    this(location, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Outputs the class name and hex hash code, not the location value.
   */
  @Override
  public String toString() { return LocationParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public LocationParams(String location, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location = location;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LocationParamsBuilder newBuilder() {
    LocationParamsBuilder builder = new LocationParamsBuilder();
    builder.location = location;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are kept through the copy, so rebuilding drops nothing that was read from the
    // wire.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
