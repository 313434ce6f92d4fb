/*
 * Immutable protobuf message carrying extra memo data for a resource: an order string, a list of
 * ResourceMemoTag entries, an ASR recover flag, data and status strings, and an AI summary with
 * its status. The tag list is held as an unmodifiable copy, while the other fields are stored as
 * given. newBuilder produces an editable ResourceItemExtraBuilder, and ResourceItemExtraAdapter
 * does the wire encoding.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ResourceItemExtraBuilder;
import app.proto.codec.ResourceItemExtraAdapter;

import java.util.List;

import okio.ByteString;

/**
 * 资源的附加信息
 */
public final class ResourceItemExtra extends Message<ResourceItemExtra, ResourceItemExtraBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResourceItemExtra> ADAPTER = new ResourceItemExtraAdapter(FieldEncoding.LENGTH_DELIMITED, ResourceItemExtra.class);

  public static final String DEFAULT_MEMO_ORDER = "";

  public static final Boolean DEFAULT_IS_ASR_RECOVER = false;

  public static final String DEFAULT_MEMO_DATA = "";

  public static final String DEFAULT_MEMO_STATUS = "";

  public static final String DEFAULT_MEMO_AI_SUMMARY = "";

  public static final String DEFAULT_MEMO_AI_SUMMARY_STATUS = "";

  /**
   * memo 的 order 字段
   */
  public final String memo_order;

  /**
   * memo 的 tag 字段
   */
  public final List<ResourceMemoTag> tag_list;

  /**
   * memo 是否 ASR 补救
   */
  public final Boolean is_asr_recover;

  /**
   * memo 的 data 字段
   */
  public final String memo_data;

  /**
   * memo 的 status 字段
   */
  public final String memo_status;

  /**
   * 总结性标记
   */
  public final String memo_ai_summary;

  /**
   * 总结性标记的状态
   */
  public final String memo_ai_summary_status;

  public ResourceItemExtra(String memo_order, List<ResourceMemoTag> tag_list,
      Boolean is_asr_recover, String memo_data, String memo_status, String memo_ai_summary,
      String memo_ai_summary_status) {
    this(memo_order, tag_list, is_asr_recover, memo_data, memo_status, memo_ai_summary, memo_ai_summary_status, ByteString.EMPTY);
  }

  public ResourceItemExtra(String memo_order, List<ResourceMemoTag> tag_list,
      Boolean is_asr_recover, String memo_data, String memo_status, String memo_ai_summary,
      String memo_ai_summary_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.memo_order = memo_order;
    // Wire's Internal.immutableCopyOf copies the caller's list into an unmodifiable one, so later
    // changes to the passed list do not alter this message; a null list is rejected with the field
    // name in the error.
    this.tag_list = Internal.immutableCopyOf("tag_list", tag_list);
    this.is_asr_recover = is_asr_recover;
    this.memo_data = memo_data;
    this.memo_status = memo_status;
    this.memo_ai_summary = memo_ai_summary;
    this.memo_ai_summary_status = memo_ai_summary_status;
  }

  @Override
  public ResourceItemExtraBuilder newBuilder() {
    ResourceItemExtraBuilder builder = new ResourceItemExtraBuilder();
    // Builder names differ from the message's: memo_order goes to label, tag_list to extra_items,
    // is_asr_recover to asrRecover, memo_data to subtitle, memo_status to footer, memo_ai_summary
    // to hint and memo_ai_summary_status to extra_note.
    builder.label = memo_order;
    // The builder gets its own mutable copy, so edits there leave this message's list unchanged.
    builder.extra_items = Internal.copyOf("tag_list", tag_list);
    builder.asrRecover = is_asr_recover;
    builder.subtitle = memo_data;
    builder.footer = memo_status;
    builder.hint = memo_ai_summary;
    builder.extra_note = memo_ai_summary_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ResourceItemExtra.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
