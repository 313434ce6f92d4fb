package app.proto.codec;

import axon.proto.AxonFormFieldOption;
import axon.proto.PaletteMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * Builder for AxonFormFieldOption. label is required; hint and paletteMetadata may stay null.
 */
public final class AxonFormFieldOptionBuilder extends Message.Builder {
  public String label;
  
  public String hint;
  
  public PaletteMetadata paletteMetadata;
  
  @Override
  public final Message build() {
    // build throws unless label is set.
    if (this.label != null)
      return new AxonFormFieldOption(this.label, this.hint, this.paletteMetadata, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.label, "label");
  }
}
