/*
 * Immutable Wire protobuf message holding a ResumeUploadInfo, an is_image flag, a
 * MoltenFfiInstanceMsg callback and a _molten_ctx byte string. Either constructor fills it. The
 * shared ADAPTER encodes and decodes it. newBuilder copies every field and the unknown fields into
 * an editable ResumeUploadParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResumeUploadParamsBuilder;
import app.proto.codec.UploadResumeParamsAdapter;

import okio.ByteString;

public final class FuncParamsX0d32533bb6ac6975 extends Message<FuncParamsX0d32533bb6ac6975, ResumeUploadParamsBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX0d32533bb6ac6975> ADAPTER = new UploadResumeParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0d32533bb6ac6975.class);
  
  /**
   * Default for is_image, but the constructors never substitute it, so a null argument stays null
   * in the field.
   */
  public static final Boolean DEFAULT_IS_IMAGE = Boolean.valueOf(false);
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final ResumeUploadInfo resume_info;
  
  public final Boolean is_image;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX0d32533bb6ac6975(ResumeUploadInfo resume_info, Boolean is_image, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // With no unknown fields to keep, ByteString.EMPTY is passed to the full constructor.
    this(resume_info, is_image, callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX0d32533bb6ac6975(ResumeUploadInfo resume_info, Boolean is_image, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.resume_info = resume_info;
    this.is_image = is_image;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public ResumeUploadParamsBuilder newBuilder() {
    ResumeUploadParamsBuilder builder = new ResumeUploadParamsBuilder();
    builder.resumeInfo = this.resume_info;
    builder.isImage = this.is_image;
    builder.callback = this.callback;
    // The builder spells this field moltenCtx, and resume_info becomes resumeInfo.
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Prints only the class name and the hex form of hashCode(), so no field values appear in the
    // output.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
