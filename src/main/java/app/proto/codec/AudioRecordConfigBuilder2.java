/*
 * Collects three audio recording settings and turns them into an AudioRecordConfig, which build
 * returns only when sample rate, channel count and bits per sample are all set.
 */
package app.proto.codec;

import axon.proto.AudioRecordConfig;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AudioRecordConfigBuilder2 extends Message.Builder<AudioRecordConfig, AudioRecordConfigBuilder2> {
   public Integer bitsPerSample;
   public Integer channels;
   public Integer sampleRate;

   @Override
   public final AudioRecordConfig build() {
      // The checks run in the order sample rate, channels, bits per sample. Each throwing branch
      // passes all three name and value pairs, so the error names every field that is still null,
      // not just the first one found.
      Integer value = this.sampleRate;
      if (value != null) {
         Integer channelsValue = this.channels;
         if (channelsValue != null) {
            value = this.bitsPerSample;
            if (value != null) {
               return new AudioRecordConfig(this.sampleRate, this.channels, value, this.buildUnknownFields());
            } else {
               throw Internal.missingRequiredFields(this.sampleRate, "sample_rate", this.channels, "channels", this.bitsPerSample, "bits_per_sample");
            }
         } else {
            throw Internal.missingRequiredFields(this.sampleRate, "sample_rate", this.channels, "channels", this.bitsPerSample, "bits_per_sample");
         }
      } else {
         throw Internal.missingRequiredFields(this.sampleRate, "sample_rate", this.channels, "channels", this.bitsPerSample, "bits_per_sample");
      }
   }
}
