/*
 * Assembles FuncParamsX0d32533bb6ac6975 from upload resume info, an is-image flag, a callback
 * instance message and optional context bytes; the first three must be set before build succeeds.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0d32533bb6ac6975;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ResumeUploadInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ResumeUploadParamsBuilder extends Message.Builder<FuncParamsX0d32533bb6ac6975, ResumeUploadParamsBuilder> {
  public ResumeUploadInfo resumeInfo;
  public Boolean isImage;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsX0d32533bb6ac6975 build() {
    ResumeUploadInfo resumeUploadInfo = this.resumeInfo;
    // isImage is a boxed Boolean, so false counts as set and only null fails; the exception lists
    // each missing field under its proto name, such as is_image.
    if (resumeUploadInfo == null || this.isImage == null || this.callback == null) {
      throw Internal.missingRequiredFields(this.resumeInfo, "resume_info", this.isImage, "is_image", this.callback, "callback");
    }
    return new FuncParamsX0d32533bb6ac6975(this.resumeInfo, this.isImage, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
