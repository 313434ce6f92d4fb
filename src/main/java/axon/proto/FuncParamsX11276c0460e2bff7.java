/*
 * Immutable Wire protobuf message carrying a list of key strings and a _molten_ctx byte string,
 * encoded by ADAPTER. The constructor keeps an immutable copy of the list. newBuilder hands a
 * FuncParamsListBuilder2 a separate mutable copy, so later builder edits do not touch this
 * message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncParamsListBuilder2;
import app.proto.codec.FuncParamsKeysAdapter;

import java.util.List;

import okio.ByteString;

public final class FuncParamsX11276c0460e2bff7 extends Message<FuncParamsX11276c0460e2bff7, FuncParamsListBuilder2> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX11276c0460e2bff7> ADAPTER = new FuncParamsKeysAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX11276c0460e2bff7.class);
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final List<String> keys;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX11276c0460e2bff7(List<String> keys, ByteString _molten_ctx) {
    this(keys, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX11276c0460e2bff7(List<String> keys, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf throws a NullPointerException for a null keys list. An empty list
    // simply yields an empty field.
    this.keys = Internal.immutableCopyOf("keys", keys);
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsListBuilder2 newBuilder() {
    FuncParamsListBuilder2 builder = new FuncParamsListBuilder2();
    // The builder calls the list items.
    builder.items = Internal.copyOf("keys", this.keys);
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Shows the class name and hex hash code only, not the keys.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
