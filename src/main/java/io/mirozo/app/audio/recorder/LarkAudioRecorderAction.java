/*
 * Wraps one of two LarkAudioRecorder loop bodies as a Kotlin Function0, chosen by kind.
 */
package io.mirozo.app.audio.recorder;

import kotlin.jvm.functions.Function0;

public final class LarkAudioRecorderAction implements Function0 {
  public final LarkAudioRecorder recorder;

  public LarkAudioRecorderAction(LarkAudioRecorder larkAudioRecorder, int i) {
    this.kind = i;
    this.recorder = larkAudioRecorder;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 runs runTaskLoop$lambda$1; every other value, such as 1, runs
    // runCommandLoop$lambda$0.
    switch (this.kind) {
      case 0:
        return LarkAudioRecorder.runTaskLoop$lambda$1(this.recorder);
      default:
        return LarkAudioRecorder.runCommandLoop$lambda$0(this.recorder);
    }
  }

  public final int kind;
}
