/*
 * Holds a text value and its TextContextType as an immutable Wire message. TextContextAdapter
 * encodes it, and newBuilder copies both fields and any unknown fields into a TextContextBuilder
 * for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TextContextBuilder;
import app.proto.codec.TextContextAdapter;

import okio.ByteString;

public final class TextContext extends Message<TextContext, TextContextBuilder> {
  public static final String DEFAULT_TEXT = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TextContext> ADAPTER = new TextContextAdapter(FieldEncoding.LENGTH_DELIMITED, TextContext.class);

  /**
   * The default kind is plain text, the constant with wire number 0.
   */
  public static final TextContextType DEFAULT_TEXT_TYPE = TextContextType.VAR_TEXT_CONTEXT_TYPE_TEXT;

  public final String text;

  /**
   * 文本类型
   */
  public final TextContextType text_type;

  public TextContext(String text, TextContextType text_type) {
    this(text, text_type, ByteString.EMPTY);
  }

  public TextContext(String text, TextContextType text_type, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown fields. Neither text nor text_type is
    // checked, so either may be null.
    super(ADAPTER, unknownFields);
    this.text = text;
    this.text_type = text_type;
  }

  @Override
  public TextContextBuilder newBuilder() {
    TextContextBuilder builder = new TextContextBuilder();
    builder.text = text;
    builder.textType = text_type;
    // Carrying the unknown fields over keeps fields that this class does not declare, so they are
    // written again when the builder's result is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so field values never reach logs through toString.
    return TextContext.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
