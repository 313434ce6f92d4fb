/*
 * Immutable Wire message naming a local image file by path and flagging whether it is the original
 * image. The constructor passes the shared ADAPTER and unknown fields to the Wire Message base,
 * and newBuilder copies both values and the unknown fields into a LocalImageInfoBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LocalImageInfoAdapter;
import app.proto.codec.LocalImageInfoBuilder;

import okio.ByteString;

/**
 * Local image
 */
public final class LocalImageInfo extends Message<LocalImageInfo, LocalImageInfoBuilder> {
  public static final ProtoAdapter<LocalImageInfo> ADAPTER = new LocalImageInfoAdapter(FieldEncoding.LENGTH_DELIMITED, LocalImageInfo.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PATH = "";

  public static final Boolean DEFAULT_IS_ORIGINAL = false;

  /**
   * Local path.
   */
  public final String path;

  /**
   * Whether it is the original image.
   */
  public final Boolean is_original;

  public LocalImageInfo(String path, Boolean is_original) {
    // Leaves the unknown fields empty.
    this(path, is_original, ByteString.EMPTY);
  }

  public LocalImageInfo(String path, Boolean is_original, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.path = path;
    // Both values are stored as given with no check, so a null path or flag stays null instead of
    // taking the DEFAULT constants.
    this.is_original = is_original;
  }

  @Override
  public LocalImageInfoBuilder newBuilder() {
    LocalImageInfoBuilder builder = new LocalImageInfoBuilder();
    builder.path = path;
    builder.isOriginal = is_original;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code only, never the path.
    return LocalImageInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
