/*
 * Immutable Wire protobuf message that holds a name, a content string and an opaque _molten_ctx
 * payload. The static ADAPTER serialises it. newBuilder copies all three values plus any unknown
 * fields into a NamedContentParamsBuilder, so a changed copy keeps tags this class does not
 * declare.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NamedContentParamsBuilder;
import app.proto.codec.NamedContentParamsAdapter;

import okio.ByteString;

public final class FuncParamsNamedContent extends Message<FuncParamsNamedContent, NamedContentParamsBuilder> {
  public static final ProtoAdapter<FuncParamsNamedContent> ADAPTER = new NamedContentParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsNamedContent.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CONTENT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String name;

  public final String content;

  public final ByteString _molten_ctx;

  public FuncParamsNamedContent(String name, String content, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY for unknown fields, for callers that build the message from scratch.
    this(name, content, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Output holds only the class name and the hex hash, so name and content are not exposed in
      // logs.
      return FuncParamsNamedContent.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsNamedContent(String name, String content, ByteString _molten_ctx,
      ByteString unknownFields) {
    // ADAPTER goes to the base class so encode works on this instance. The three values are kept
    // exactly as given, without defaults.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.content = content;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NamedContentParamsBuilder newBuilder() {
    NamedContentParamsBuilder builder = new NamedContentParamsBuilder();
    builder.name = name;
    builder.content = content;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are added last; without this line a rebuilt message would drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
