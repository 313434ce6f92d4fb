/*
 * Reports four on/off memory settings as an immutable protobuf message of nullable Booleans, plus
 * unknown fields. ADAPTER encodes and decodes it. newBuilder carries the flags into a
 * MemoriesSettingsResponseBuilder whose fields use different names, so the pairing it sets up
 * decides which flag ends up where when a copy is rebuilt.
 */
package axon.proto;

import app.proto.codec.MemoriesSettingsResponseAdapter;
import app.proto.codec.MemoriesSettingsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoriesSettingsResponse extends Message<MemoriesSettingsResponse, MemoriesSettingsResponseBuilder> {
  public static final ProtoAdapter<MemoriesSettingsResponse> ADAPTER = new MemoriesSettingsResponseAdapter(FieldEncoding.LENGTH_DELIMITED, MemoriesSettingsResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Each DEFAULT_ flag is false, but the constructors do not apply these constants; a flag passed
   * as null stays null.
   */
  public static final Boolean DEFAULT_ENABLE_CORE_MEMORY = false;

  public static final Boolean DEFAULT_ENABLE_CHAT_HISTORY = false;

  public static final Boolean DEFAULT_ENABLE_SYSTEM_DAILY = false;

  public static final Boolean DEFAULT_ENABLE_AI_REVISE = false;

  public final Boolean enable_core_memory;

  public final Boolean enable_chat_history;

  public final Boolean enable_system_daily;

  public final Boolean enable_ai_revise;

  public MemoriesSettingsResponse(Boolean enable_core_memory, Boolean enable_chat_history, Boolean enable_system_daily, Boolean enable_ai_revise) {
    this(enable_core_memory, enable_chat_history, enable_system_daily, enable_ai_revise, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoriesSettingsResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoriesSettingsResponse(Boolean enable_core_memory, Boolean enable_chat_history, Boolean enable_system_daily, Boolean enable_ai_revise, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_core_memory = enable_core_memory;
    this.enable_chat_history = enable_chat_history;
    this.enable_system_daily = enable_system_daily;
    this.enable_ai_revise = enable_ai_revise;
  }

  @Override
  public MemoriesSettingsResponseBuilder newBuilder() {
    MemoriesSettingsResponseBuilder builder = new MemoriesSettingsResponseBuilder();
    // The flags map by position: enable_core_memory goes to enabled, enable_chat_history to
    // autoSave, enable_system_daily to autoRecall and enable_ai_revise to showTips. Keep this
    // pairing in step with the builder when changing either side.
    builder.enabled = enable_core_memory;
    builder.autoSave = enable_chat_history;
    builder.autoRecall = enable_system_daily;
    builder.showTips = enable_ai_revise;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
