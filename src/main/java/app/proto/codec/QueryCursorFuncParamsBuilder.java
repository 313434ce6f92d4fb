/*
 * Builds query params from a query string, a cursor and a callback instance, all required, plus an
 * optional byte context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX08e08a6997399881;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class QueryCursorFuncParamsBuilder extends Message.Builder<FuncParamsX08e08a6997399881, QueryCursorFuncParamsBuilder> {
  public String query;

  public String cursor;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public QueryCursorFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX08e08a6997399881 build() {
    // cursor is required as well as query, so a caller without a cursor must still pass a non-null
    // string, which may be empty.
    if (query == null || cursor == null || callback == null) {
      throw Internal.missingRequiredFields(query, "query", cursor, "cursor", callback, "callback");
    }
    return new FuncParamsX08e08a6997399881(query, cursor, callback, moltenCtx, super.buildUnknownFields());
  }
}
