/*
 * Describes one voice-chat file as an immutable Wire message: modified time, path, a duration
 * label and a size. VoiceChatFileInfoAdapter encodes it. newBuilder copies these fields and any
 * unknown fields into a VoiceChatFileInfoBuilder under the same snake_case names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.VoiceChatFileInfoBuilder;
import app.proto.codec.VoiceChatFileInfoAdapter;

import okio.ByteString;

public final class VoiceChatFileInfo extends Message<VoiceChatFileInfo, VoiceChatFileInfoBuilder> {
  /**
   * Here the modified time is a string with an empty default, not a number. It is stored without
   * parsing.
   */
  public static final String DEFAULT_MODIFIED_TIME = "";

  public static final String DEFAULT_FILE_PATH = "";

  /**
   * The duration is held as a prepared label string, not a numeric length.
   */
  public static final String DEFAULT_DURATION_LABEL = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<VoiceChatFileInfo> ADAPTER = new VoiceChatFileInfoAdapter(FieldEncoding.LENGTH_DELIMITED, VoiceChatFileInfo.class);

  /**
   * Only the size is numeric, with a 0L default.
   */
  public static final Long DEFAULT_FILE_SIZE = 0L;

  public final String modified_time;

  public final String file_path;

  public final String duration_label;

  /**
   * A boxed Long, so the constructor accepts null here without a check.
   */
  public final Long file_size;

  public VoiceChatFileInfo(String modified_time, String file_path, String duration_label, Long file_size) {
    this(modified_time, file_path, duration_label, file_size, ByteString.EMPTY);
  }

  public VoiceChatFileInfo(String modified_time, String file_path, String duration_label, Long file_size, ByteString unknownFields) {
    // Nothing is validated, so an empty or null path is kept as passed.
    super(ADAPTER, unknownFields);
    this.modified_time = modified_time;
    this.file_path = file_path;
    this.duration_label = duration_label;
    this.file_size = file_size;
  }

  @Override
  public VoiceChatFileInfoBuilder newBuilder() {
    VoiceChatFileInfoBuilder builder = new VoiceChatFileInfoBuilder();
    builder.modified_time = modified_time;
    builder.file_path = file_path;
    builder.duration_label = duration_label;
    builder.file_size = file_size;
    // Copying the unknown fields keeps data this class does not declare when the builder is
    // re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, not the file path.
    return VoiceChatFileInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
