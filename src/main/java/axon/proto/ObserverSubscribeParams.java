/*
 * Holds an immutable subscription message: an observer id, a TemplateSubType, an integer category,
 * an is_global flag, a MoltenFfiInstanceMsg callback and raw _molten_ctx bytes. The static ADAPTER
 * serializes it. The six-argument constructor forwards to the seven-argument one with no unknown
 * fields. newBuilder copies every value and the unknown fields into an ObserverRequestBuilder so
 * an edited copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverRequestBuilder;
import app.proto.codec.ObserverSubscribeAdapter;

import okio.ByteString;

public final class ObserverSubscribeParams extends Message<ObserverSubscribeParams,
    ObserverRequestBuilder> {
  /**
   * Created at class load and shared by every instance through super.
   */
  public static final ProtoAdapter<ObserverSubscribeParams> ADAPTER = new ObserverSubscribeAdapter(FieldEncoding.LENGTH_DELIMITED, ObserverSubscribeParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OBSERVER_ID = "";

  /**
   * The default sub type is the enum constant VAR_TEMPLATE_SUB_TYPE_DOCX, not null.
   */
  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

  public static final Integer DEFAULT_CATEGORY = 0;

  public static final Boolean DEFAULT_IS_GLOBAL = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final TemplateSubType sub_type;

  /**
   * category and is_global are boxed, so they can be null, which differs from the 0 and false
   * defaults above.
   */
  public final Integer category;

  public final Boolean is_global;

  /**
   * callback has no DEFAULT_ constant, so an unset callback stays null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  /**
   * Arguments are stored unchecked and in the order shown. No DEFAULT_ value is substituted for a
   * null.
   */
  public ObserverSubscribeParams(String observer_id, TemplateSubType sub_type, Integer category,
      Boolean is_global, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(observer_id, sub_type, category, is_global, callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints only the class name and hex hash code.
   */
  @Override
  public String toString() { return ObserverSubscribeParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public ObserverSubscribeParams(String observer_id, TemplateSubType sub_type, Integer category,
      Boolean is_global, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.sub_type = sub_type;
    this.category = category;
    this.is_global = is_global;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverRequestBuilder newBuilder() {
    ObserverRequestBuilder builder = new ObserverRequestBuilder();
    builder.observerId = observer_id;
    builder.subType = sub_type;
    builder.category = category;
    builder.isGlobal = is_global;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied too, so a rebuild keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
