/*
 * Immutable Wire message holding a list of notice id strings, a callback instance handle and
 * opaque _molten_ctx bytes. The constructor stores an immutable copy of the list. newBuilder hands
 * a ListParamsBuilder a mutable copy instead, so edits to the builder never reach this message.
 * ADAPTER does the encoding.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ListParamsBuilder;
import app.proto.codec.NoticeFuncParamsAdapter;

import java.util.List;

import okio.ByteString;

public final class NoticeParams extends Message<NoticeParams, ListParamsBuilder> {
  /**
   * Codec shared by every instance through super.
   */
  public static final ProtoAdapter<NoticeParams> ADAPTER = new NoticeFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, NoticeParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<String> notice_ids;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public NoticeParams(List<String> notice_ids, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Empty unknown fields, for messages built locally.
    this(notice_ids, callback, _molten_ctx, ByteString.EMPTY);
  }

  public NoticeParams(List<String> notice_ids, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy stops later changes to the caller's list from showing here; the label names the
    // field if the copy fails.
    this.notice_ids = Internal.immutableCopyOf("notice_ids", notice_ids);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListParamsBuilder newBuilder() {
    ListParamsBuilder builder = new ListParamsBuilder();
    // Builder items get a separate mutable copy, so adding ids there leaves this message
    // unchanged.
    builder.items = Internal.copyOf("notice_ids", notice_ids);
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Keeps unmodelled tags so a re-encode after edits loses nothing.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Class name and hex hash only; no ids appear.
    return NoticeParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
