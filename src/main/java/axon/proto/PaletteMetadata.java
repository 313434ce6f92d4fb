/*
 * Immutable protobuf message of palette settings: background, body, title and title-font strings,
 * plus a list of accent strings. The constructor freezes the accent list. newBuilder gives the
 * builder its own mutable copy in the field named tags, together with the other fields and the
 * unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.PaletteMetadataBuilder;
import app.proto.codec.PaletteMetadataAdapter;

import java.util.List;

import okio.ByteString;

public final class PaletteMetadata extends Message<PaletteMetadata, PaletteMetadataBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PaletteMetadata> ADAPTER = new PaletteMetadataAdapter(FieldEncoding.LENGTH_DELIMITED, PaletteMetadata.class);

  /**
   * Empty-string defaults. String fields passed as null remain null.
   */
  public static final String DEFAULT_BG = "";

  public static final String DEFAULT_BODY = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_TITLE_FONT = "";

  public final String bg;

  public final String body;

  public final String title;

  public final String title_font;

  public final List<String> accents;

  public PaletteMetadata(String bg, String body, String title, String title_font, List<String> accents) {
    this(bg, body, title, title_font, accents, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return PaletteMetadata.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public PaletteMetadata(String bg, String body, String title, String title_font, List<String> accents, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bg = bg;
    this.body = body;
    this.title = title;
    this.title_font = title_font;
    // Stores an immutable copy of the caller's list, so later edits to that list do not change
    // this message.
    this.accents = Internal.immutableCopyOf("accents", accents);
  }

  @Override
  public PaletteMetadataBuilder newBuilder() {
    PaletteMetadataBuilder builder = new PaletteMetadataBuilder();
    builder.bg = bg;
    builder.body = body;
    builder.title = title;
    builder.titleFont = title_font;
    // A separate copy, so changing the builder's tags leaves accents here unchanged.
    builder.tags = Internal.copyOf("accents", accents);
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
