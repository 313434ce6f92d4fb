/*
 * Wraps a text string and an opaque _molten_ctx byte string in an immutable Wire message that
 * TextParamsAdapter encodes. The two-argument constructor forwards with no unknown fields.
 * newBuilder copies every field back out so it can be changed.
 */
package axon.proto;

import app.proto.codec.FuncParamsTextBuilder;
import app.proto.codec.TextParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX21a290371652fb86 extends Message<FuncParamsX21a290371652fb86, FuncParamsTextBuilder> {
  public static final ProtoAdapter<FuncParamsX21a290371652fb86> ADAPTER = new TextParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX21a290371652fb86.class
  );

  private static final long serialVersionUID = 0L;

  /**
   * The empty string is the default for text, but the constructors assign whatever they are given,
   * null included.
   */
  public static final String DEFAULT_TEXT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String text;

  public final ByteString _molten_ctx;

  public FuncParamsX21a290371652fb86(String text, ByteString _molten_ctx) {
    this(text, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX21a290371652fb86(String text, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsTextBuilder newBuilder() {
    FuncParamsTextBuilder builder = new FuncParamsTextBuilder();
    builder.text = this.text;
    // The builder stores the context under extraBytes rather than a matching name, so code that
    // reads the builder must use that field.
    builder.extraBytes = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX21a290371652fb86.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
