/*
 * Immutable Wire message for one client log record: an id, a ClientLogLevel, tag, message,
 * category, timestamp, file name, line number, thread id and name, and function name.
 * ClientLogItemAdapter encodes it, and newBuilder copies the values into a ClientLogItemBuilder
 * for edits. Every field is boxed and may be null. The DEFAULT_ constants hold empty strings,
 * VERBOSE (wire number 0) and 0L.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClientLogItemAdapter;
import app.proto.codec.ClientLogItemBuilder;

import okio.ByteString;

public final class ClientLogItem extends Message<ClientLogItem, ClientLogItemBuilder> {

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_FILE_NAME = "";

  public static final String DEFAULT_FUNCTION_NAME = "";

  public static final String DEFAULT_LOG_ID = "";

  public static final String DEFAULT_MSG = "";

  public static final String DEFAULT_TAG = "";

  public static final String DEFAULT_THREAD_NAME = "";

  public static final ProtoAdapter<ClientLogItem> ADAPTER = new ClientLogItemAdapter(FieldEncoding.LENGTH_DELIMITED, ClientLogItem.class);

  public static final ClientLogLevel DEFAULT_LEVEL = ClientLogLevel.VAR_CLIENT_LOG_LEVEL_VERBOSE;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final Long DEFAULT_LINE_NUMBER = 0L;

  public static final Long DEFAULT_THREAD_ID = 0L;

  public final String log_id;

  public final ClientLogLevel level;

  public final String tag;

  public final String msg;

  public final String category;

  public final Long timestamp;

  public final String file_name;

  public final Long line_number;

  public final Long thread_id;

  public final String thread_name;

  public final String function_name;

  /**
   * Adds no unknown fields and forwards to the full constructor. Many arguments share a type, so a
   * swapped argument still compiles, and the order must match the full constructor exactly.
   */
  public ClientLogItem(String log_id, ClientLogLevel level, String tag, String msg,
      String category, Long timestamp, String file_name, Long line_number, Long thread_id,
      String thread_name, String function_name) {
    this(log_id, level, tag, msg, category, timestamp, file_name, line_number, thread_id, thread_name, function_name, ByteString.EMPTY);
  }

  public ClientLogItem(String log_id, ClientLogLevel level, String tag, String msg,
      String category, Long timestamp, String file_name, Long line_number, Long thread_id,
      String thread_name, String function_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.log_id = log_id;
    this.level = level;
    this.tag = tag;
    this.msg = msg;
    this.category = category;
    this.timestamp = timestamp;
    this.file_name = file_name;
    this.line_number = line_number;
    this.thread_id = thread_id;
    this.thread_name = thread_name;
    this.function_name = function_name;
  }

  @Override
  public ClientLogItemBuilder newBuilder() {
    ClientLogItemBuilder builder = new ClientLogItemBuilder();
    // The builder's fields have different names from this class: log_id goes to source, category
    // to detail, file_name to extra, line_number to durationMs, thread_id to sequence, thread_name
    // to context and function_name to trace. A change on either side must keep these pairs
    // matched.
    builder.source = log_id;
    builder.level = level;
    builder.tag = tag;
    builder.msg = msg;
    builder.detail = category;
    builder.timestamp = timestamp;
    builder.extra = file_name;
    builder.durationMs = line_number;
    builder.sequence = thread_id;
    builder.context = thread_name;
    builder.trace = function_name;
    // Keeps any unrecognized fields, so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, with no log text.
    return ClientLogItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
