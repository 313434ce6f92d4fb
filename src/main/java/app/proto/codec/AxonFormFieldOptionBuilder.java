/*
 * Builds an AxonFormFieldOption from its public fields and hands any unknown fields collected on
 * the builder to the new message.
 */
package app.proto.codec;

import axon.proto.AxonFormFieldOption;
import axon.proto.PaletteMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * Builder for AxonFormFieldOption. label is required; desc and paletteMetadata may stay null.
 */
public final class AxonFormFieldOptionBuilder extends Message.Builder<AxonFormFieldOption, AxonFormFieldOptionBuilder> {
  public String label;
  
  public String desc;
  
  public PaletteMetadata paletteMetadata;
  
  @Override
  public final AxonFormFieldOption build() {
    // The success path comes first. With label null, control falls to the throw below, which names
    // label in its IllegalStateException.
    if (this.label != null)
      return new AxonFormFieldOption(this.label, this.desc, this.paletteMetadata, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.label, "label");
  }
}
