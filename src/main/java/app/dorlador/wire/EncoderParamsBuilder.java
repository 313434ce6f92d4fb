/*
 * Gathers the five fields of FuncParamsX5158b208f081ec1d, one of which is an already-built
 * DorlaDorEncoderInputInfo message. build() checks only pcm_file, opus_file and info, so configId
 * and moltenCtx stay null when unset.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX5158b208f081ec1d;
import nortavan.proto.DorlaDorEncoderInputInfo;

import okio.ByteString;

/**
 * Builder for FuncParamsX5158b208f081ec1d. pcm_file, opus_file and info are required; configId and moltenCtx are
 * optional.
 */
public final class EncoderParamsBuilder extends Message.Builder<FuncParamsX5158b208f081ec1d, EncoderParamsBuilder> {
  public ByteString moltenCtx;
  public DorlaDorEncoderInputInfo info;
  public String opus_file;
  public String pcm_file;
  public String configId;

  @Override
  public final FuncParamsX5158b208f081ec1d build() {
    String pcmFile = this.pcm_file;
    if(pcmFile == null || this.opus_file == null || this.info == null) {
      throw Internal.missingRequiredFields(pcmFile, "pcm_file", this.opus_file, "opus_file", this.info, "info");
    }
    // The constructor order is pcm_file, opus_file, info, configId, moltenCtx, then the unknown
    // fields, which differs from the field declaration order.
    return new FuncParamsX5158b208f081ec1d(this.pcm_file, this.opus_file, this.info, this.configId, this.moltenCtx, this.buildUnknownFields());
  }
}
