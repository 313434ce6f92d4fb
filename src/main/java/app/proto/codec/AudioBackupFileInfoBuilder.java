/*
 * Collects the fields of an audio backup file record and turns them into an AudioBackupFileInfo
 * through build, which refuses to produce the message until the modification time, file path,
 * duration label and session type are all set.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.AudioBackupFileInfo;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AudioBackupFileInfoBuilder extends Message.Builder<AudioBackupFileInfo, AudioBackupFileInfoBuilder> {
   public String modifiedTime;
   public String filePath;
   public String durationLabel;
   public AsrSessionType sessionType;
   public String extraLabel;
   public NoteRecoveryTaskInfo recoveryTaskInfo;

   @Override
   public AudioBackupFileInfo build() {
      String modifiedTime = this.modifiedTime;
      // extraLabel and recoveryTaskInfo are optional and may be passed on as null, while any one
      // of the four required fields left null fails the whole build.
      if (modifiedTime == null
         || this.filePath == null
         || this.durationLabel == null
         || this.sessionType == null) {
         // The exception names each missing field by its proto name, such as file_path.
         throw Internal.missingRequiredFields(
            modifiedTime, "modified_time",
            this.filePath, "file_path",
            this.durationLabel, "duration_label",
            this.sessionType, "session_type"
         );
      }
      return new AudioBackupFileInfo(
         this.modifiedTime,
         this.filePath,
         this.durationLabel,
         this.sessionType,
         this.extraLabel,
         this.recoveryTaskInfo,
         this.buildUnknownFields()
      );
   }
}
