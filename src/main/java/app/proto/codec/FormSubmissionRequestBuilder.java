/*
 * Builds a FormSubmissionRequest from a required form id and a map of values.
 */
package app.proto.codec;

import axon.proto.FormSubmissionRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

public final class FormSubmissionRequestBuilder extends Message.Builder<FormSubmissionRequest, FormSubmissionRequestBuilder> {
  public String formId;

  public Map values;

  /**
   * The map starts empty and mutable so entries can be put straight in; only formId is checked in
   * build, and an empty map is accepted.
   */
  public FormSubmissionRequestBuilder() {
    values = Internal.newMutableMap();
  }

  @Override
  public final FormSubmissionRequest build() {    if (formId == null) {
      throw Internal.missingRequiredFields(formId, "form_id");
    }
    return new FormSubmissionRequest(formId, values, buildUnknownFields());
  }
}
