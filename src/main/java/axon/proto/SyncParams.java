/*
 * Immutable Wire message holding two sync flags, whether this is the first sync and whether there
 * are changes, plus an opaque context; the adapter encodes it and newBuilder copies all three
 * values and the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsSyncFlagsAdapter;
import app.proto.codec.SyncParamsBuilder;

import okio.ByteString;

/**
 * Sync flags
 */
public final class SyncParams extends Message<SyncParams, SyncParamsBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<SyncParams> ADAPTER = new FuncParamsSyncFlagsAdapter(FieldEncoding.LENGTH_DELIMITED,
      SyncParams.class);

  public static final Boolean DEFAULT_IS_FIRST_SYNC = false;

  /**
   * Aliases DEFAULT_IS_FIRST_SYNC, so both flag defaults are false.
   */
  public static final Boolean DEFAULT_HAS_CHANGES = DEFAULT_IS_FIRST_SYNC;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  /**
   * Boxed Booleans, so each flag can be true, false or null; the constructor does not replace null
   * with false.
   */
  public final Boolean is_first_sync;
  public final Boolean has_changes;

  public SyncParams(Boolean is_first_sync, Boolean has_changes, ByteString _molten_ctx) {
    this(is_first_sync, has_changes, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Class name and hex hash only; the flag values are not shown.
    return SyncParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public SyncParams(Boolean is_first_sync, Boolean has_changes, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_first_sync = is_first_sync;
    this.has_changes = has_changes;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SyncParamsBuilder newBuilder() {
    SyncParamsBuilder builder = new SyncParamsBuilder();
    builder.isFirstSync = this.is_first_sync;
    builder.hasChanges = this.has_changes;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
