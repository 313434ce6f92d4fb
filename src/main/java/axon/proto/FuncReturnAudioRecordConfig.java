/*
 * Holds an immutable result message that pairs an AudioRecordConfig value with a context byte
 * string, and encodes and decodes it through the shared ADAPTER. Callers create one with either
 * constructor. newBuilder copies both fields and any unknown fields into a mutable builder so the
 * message can be edited.
 */
package axon.proto;

import app.proto.codec.AudioRecordConfigReturnBuilder;
import app.proto.codec.FuncReturnAudioRecordConfigAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnAudioRecordConfig extends Message<FuncReturnAudioRecordConfig, AudioRecordConfigReturnBuilder> {
  public static final ProtoAdapter<FuncReturnAudioRecordConfig> ADAPTER = new FuncReturnAudioRecordConfigAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnAudioRecordConfig.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AudioRecordConfig ret;

  public final ByteString _molten_ctx;

  public FuncReturnAudioRecordConfig(AudioRecordConfig ret, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY as the unknown fields. Neither constructor checks for null or fills
    // in DEFAULT__MOLTEN_CTX.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnAudioRecordConfig(AudioRecordConfig ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public AudioRecordConfigReturnBuilder newBuilder() {
    AudioRecordConfigReturnBuilder builder = new AudioRecordConfigReturnBuilder();
    builder.ret = ret;
    // The builder calls this field ctx, not _molten_ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so field contents never show in logs.
    return FuncReturnAudioRecordConfig.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
