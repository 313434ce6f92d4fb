/*
 * Immutable Wire protobuf message carrying a list of domain strings and a _molten_ctx byte string,
 * encoded and decoded by ADAPTER. Construction stores an immutable copy of the given list.
 * newBuilder gives a FuncParamsListBuilder its own mutable copy, so edits on the builder never
 * reach this message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncParamsListBuilder;
import app.proto.codec.FuncParamsListAdapter;

import java.util.List;

import okio.ByteString;

public final class FuncParamsX0e555f82ca1443fa extends Message<FuncParamsX0e555f82ca1443fa, FuncParamsListBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX0e555f82ca1443fa> ADAPTER = new FuncParamsListAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0e555f82ca1443fa.class);
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final List<String> domains;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX0e555f82ca1443fa(List<String> domains, ByteString _molten_ctx) {
    this(domains, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX0e555f82ca1443fa(List<String> domains, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf throws a NullPointerException for a null list. An empty list is kept
    // as an empty field.
    this.domains = Internal.immutableCopyOf("domains", domains);
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsListBuilder newBuilder() {
    FuncParamsListBuilder builder = new FuncParamsListBuilder();
    builder.items = Internal.copyOf("domains", this.domains);
    // Builder names differ here: domains goes to items and _molten_ctx to extraBytes.
    builder.extraBytes = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Prints only the class name and hex hash code, leaving the domain list out of the text.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
