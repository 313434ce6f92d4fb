/*
 * Immutable Wire message with three integer audio recording settings: sample rate, channel count
 * and bits per sample, each defaulting to 0. newBuilder copies them, together with any unknown
 * fields, into an AudioRecordConfigBuilder2 as sampleRate, channels and bitsPerSample.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AudioRecordConfigAdapter;
import app.proto.codec.AudioRecordConfigBuilder2;

import okio.ByteString;

public final class AudioRecordConfig extends Message<AudioRecordConfig, AudioRecordConfigBuilder2> {
  public static final ProtoAdapter<AudioRecordConfig> ADAPTER = new AudioRecordConfigAdapter(FieldEncoding.LENGTH_DELIMITED, AudioRecordConfig.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults mark unset values rather than usable settings; a configuration such as 16000, 1
   * and 16 has to be set explicitly.
   */
  public static final Integer DEFAULT_SAMPLE_RATE = 0;

  public static final Integer DEFAULT_CHANNELS = 0;

  public static final Integer DEFAULT_BITS_PER_SAMPLE = 0;

  public final Integer sample_rate;

  public final Integer channels;

  public final Integer bits_per_sample;

  public AudioRecordConfig(Integer sample_rate, Integer channels, Integer bits_per_sample) {
    // Convenience form for a message with no unknown fields: it passes ByteString.EMPTY.
    this(sample_rate, channels, bits_per_sample, ByteString.EMPTY);
  }

  public AudioRecordConfig(Integer sample_rate, Integer channels, Integer bits_per_sample, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sample_rate = sample_rate;
    this.channels = channels;
    this.bits_per_sample = bits_per_sample;
  }

  @Override
  public AudioRecordConfigBuilder2 newBuilder() {
    // The builder type carries a 2 suffix; the fields copied into it are the same three settings
    // plus unknown fields.
    AudioRecordConfigBuilder2 builder = new AudioRecordConfigBuilder2();
    builder.sampleRate = sample_rate;
    builder.channels = channels;
    builder.bitsPerSample = bits_per_sample;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return AudioRecordConfig.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
