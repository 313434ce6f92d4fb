/*
 * Immutable Wire message holding a setting key, a boxed Boolean value, a nested callback instance
 * message and the molten context bytes, encoded through its own adapter. The four-argument
 * constructor delegates with empty unknown fields. newBuilder copies each field and the unknown
 * fields into a builder for changed copies.
 */
package axon.proto;

import app.proto.codec.FuncParamsX80aad663a4452c8aAdapter;
import app.proto.codec.FuncParamsX80aad663a4452c8aBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Arguments of PersonalizationVm.updateSetting: the setting key, its new value and the callback,
 * with the molten context.
 */
public final class FuncParamsX80aad663a4452c8a extends Message<FuncParamsX80aad663a4452c8a, FuncParamsX80aad663a4452c8aBuilder> {
  public static final ProtoAdapter<FuncParamsX80aad663a4452c8a> ADAPTER = new FuncParamsX80aad663a4452c8aAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX80aad663a4452c8a.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors: since value is a boxed Boolean, a null argument stays null
   * rather than becoming false.
   */
  public static final Boolean DEFAULT_VALUE = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final PersonalizationSettingKey key;

  public final Boolean value;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX80aad663a4452c8a(PersonalizationSettingKey key, Boolean value, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(key, value, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX80aad663a4452c8a(PersonalizationSettingKey key, Boolean value, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX80aad663a4452c8aBuilder newBuilder() {
    FuncParamsX80aad663a4452c8aBuilder builder = new FuncParamsX80aad663a4452c8aBuilder();
    builder.key = key;
    builder.value = value;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Without this, rebuilding the message would drop fields this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, never the key, the value or the callback.
    return FuncParamsX80aad663a4452c8a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
