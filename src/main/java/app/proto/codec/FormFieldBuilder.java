/*
 * Accumulates the parts of an AxonFormField. Only caption and kind are required; placeholder,
 * defaultValue, hint and name may stay null.
 */
package app.proto.codec;

import axon.proto.AxonFormField;
import axon.proto.FormFieldKind;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final
class FormFieldBuilder extends Message.Builder<AxonFormField, FormFieldBuilder> {
  public String caption;

  public FormFieldKind kind;

  /**
   * tags, options and validators each start as empty lists, so build receives null for them only
   * if a caller assigns null.
   */
  public List tags = Internal.newMutableList();

  public List options = Internal.newMutableList();

  public String placeholder;

  public String defaultValue;

  public List validators = Internal.newMutableList();

  public String hint;

  public String name;

  public FormFieldBuilder() {
  }

  @Override
  public AxonFormField build() {
    if (caption == null
        || kind == null) {
      throw Internal.missingRequiredFields(caption, "caption",
          kind, "kind");
    }
    return new AxonFormField(caption, kind, tags, options, placeholder, defaultValue, validators, hint, name, buildUnknownFields());
  }
}
