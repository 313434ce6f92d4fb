/*
 * Builds FuncParamsX225d05a9a24d51e4 from a form request and context bytes, and attaches the
 * unknown fields gathered by the base builder at build time.
 */
package app.proto.codec;

import axon.proto.FormSubmissionRequest;
import axon.proto.FuncParamsX225d05a9a24d51e4;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Collects fields for FuncParamsX225d05a9a24d51e4. moltenContext is optional and is passed on even when
 * null.
 */
public final class FormSubmissionBuilder extends Message.Builder<FuncParamsX225d05a9a24d51e4, FormSubmissionBuilder> {
  public FormSubmissionRequest request;

  public ByteString moltenContext;

  @Override
  public FuncParamsX225d05a9a24d51e4 build() {
    FormSubmissionRequest request = this.request;
    // request is the only required field; leaving it null makes build throw, naming request.
    if (request == null) {
      throw Internal.missingRequiredFields(request, "request");
    }
    return new FuncParamsX225d05a9a24d51e4(request, moltenContext, super.buildUnknownFields());
  }
}
