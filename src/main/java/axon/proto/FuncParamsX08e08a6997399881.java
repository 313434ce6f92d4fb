/*
 * Immutable parameter message carrying a query string, a cursor string, a MoltenFfiInstanceMsg
 * callback and an opaque _molten_ctx byte string, serialized length-delimited through ADAPTER. The
 * constructors store all four as passed, with empty unknown fields in the short form. newBuilder
 * copies every value plus the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAdapter6;
import app.proto.codec.QueryCursorFuncParamsBuilder;

import okio.ByteString;

public final class FuncParamsX08e08a6997399881 extends Message<FuncParamsX08e08a6997399881, QueryCursorFuncParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX08e08a6997399881> ADAPTER = new FuncParamsAdapter6(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX08e08a6997399881.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_QUERY = "";

  public static final String DEFAULT_CURSOR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String query;

  /**
   * Null stays null; neither constructor fills in DEFAULT_CURSOR.
   */
  public final String cursor;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX08e08a6997399881(String query, String cursor, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(query, cursor, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX08e08a6997399881(String query, String cursor, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.cursor = cursor;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public QueryCursorFuncParamsBuilder newBuilder() {
    QueryCursorFuncParamsBuilder builder = new QueryCursorFuncParamsBuilder();
    builder.query = query;
    builder.cursor = cursor;
    // The builder receives the same callback reference, not a copy.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and a hex hash code are printed, not the query or the cursor.
    return FuncParamsX08e08a6997399881.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
