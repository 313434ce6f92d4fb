/*
 * Immutable Wire message for one choice in a form field: a label, a description and a
 * PaletteMetadata that may be null. ADAPTER encodes it, and the four-argument constructor also
 * keeps unknown-field bytes. newBuilder copies the values into an AxonFormFieldOptionBuilder and
 * puts metadata into paletteMetadata.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonFormFieldOptionBuilder;
import app.proto.codec.FormFieldOptionAdapter;

import okio.ByteString;

public final class AxonFormFieldOption extends Message<AxonFormFieldOption, AxonFormFieldOptionBuilder> {
  public static final ProtoAdapter<AxonFormFieldOption> ADAPTER = new FormFieldOptionAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonFormFieldOption.class);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields. The constructors store null arguments as given instead of using
   * these.
   */
  public static final String DEFAULT_LABEL = "";

  public static final String DEFAULT_DESC = "";

  public final String label;

  public final String desc;

  public final PaletteMetadata metadata;

  public AxonFormFieldOption(String label, String desc, PaletteMetadata metadata) {
    this(label, desc, metadata, ByteString.EMPTY);
  }

  public AxonFormFieldOption(String label, String desc, PaletteMetadata metadata,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.label = label;
    this.desc = desc;
    this.metadata = metadata;
  }

  @Override
  public AxonFormFieldOptionBuilder newBuilder() {
    AxonFormFieldOptionBuilder builder = new AxonFormFieldOptionBuilder();
    builder.label = label;
    builder.desc = desc;
    builder.paletteMetadata = metadata;
    // Keeps undecoded tags so rebuilding does not drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hashCode in hex, without any field values.
    return AxonFormFieldOption.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
