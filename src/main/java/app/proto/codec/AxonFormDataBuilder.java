/*
 * Gathers AxonFormData fields and builds the message, refusing to do so while the id, form type or
 * status is unset.
 */
package app.proto.codec;

import axon.proto.AxonFormData;
import axon.proto.FormStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AxonFormDataBuilder extends Message.Builder<AxonFormData, AxonFormDataBuilder> {
  /**
   * Starts empty and mutable, so callers can append items and an untouched builder yields an empty
   * list, not null.
   */
  public List items = Internal.newMutableList();

  public String formId;

  public String formType;

  public FormStatus status;

  /**
   * Validates required fields before building.
   */
  @Override
  public AxonFormData build() {
    if (formId == null
        || formType == null
        || status == null) {
      // formId is reported under the name "id".
      throw Internal.missingRequiredFields(formId,
          "id",
          formType,
          "form_type",
          status,
          "status");
    }
    return new AxonFormData(formId, formType, items, status, super.buildUnknownFields());
  }
}
