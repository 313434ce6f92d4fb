/*
 * Builds a FormFieldValue whose kind is required, with optional string, long and double values and
 * two list fields.
 */
package app.proto.codec;

import axon.proto.FormFieldValue;
import axon.proto.FormFieldValueKind;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class FormFieldValueBuilder extends Message.Builder<FormFieldValue, FormFieldValueBuilder> {
   public List elements;
   public List extras;
   public FormFieldValueKind kind;
   public Double doubleValue;
   public Long longValue;
   public String stringValue;

   /**
    * Both lists start as empty mutable lists, so callers can add to them at once, and an untouched
    * builder passes empty lists rather than null.
    */
   public FormFieldValueBuilder() {
      this.elements = Internal.newMutableList();
      this.extras = Internal.newMutableList();
   }

   @Override
   public final FormFieldValue build() {
      // Only kind is checked; any mix of the three value fields, including none of them, is
      // accepted.
      FormFieldValueKind kindValue = this.kind;
      if (kindValue != null) {
         return new FormFieldValue(this.kind, this.stringValue, this.longValue, this.doubleValue, this.elements, this.extras, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(kindValue, "kind");
      }
   }
}
