/*
 * Holds colour and font strings and a tag list for a palette, and hands them to PaletteMetadata in
 * build without validation.
 */
package app.proto.codec;

import axon.proto.PaletteMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Builder for {@link PaletteMetadata}.
 */
public final class PaletteMetadataBuilder extends Message.Builder<PaletteMetadata, PaletteMetadataBuilder> {
  public String bg;

  public String body;

  public String title;

  public String titleFont;

  /**
   * Starts as an empty mutable list, so tags can be appended directly. Untouched, it reaches build
   * empty rather than null.
   */
  public List<String> tags = Internal.newMutableList();

  @Override
  public PaletteMetadata build() {
    return new PaletteMetadata(bg, body, title, titleFont, tags, buildUnknownFields());
  }
}
