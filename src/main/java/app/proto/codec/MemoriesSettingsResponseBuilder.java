/*
 * Builds MemoriesSettingsResponse from four Boolean switches, none of them required, so any switch
 * left unset is passed to the message as null rather than false.
 */
package app.proto.codec;

import axon.proto.MemoriesSettingsResponse;

import com.squareup.wire.Message;

public final class MemoriesSettingsResponseBuilder extends Message.Builder<MemoriesSettingsResponse, MemoriesSettingsResponseBuilder> {
   public Boolean enabled;
   public Boolean autoSave;
   public Boolean autoRecall;
   public Boolean showTips;

   @Override
   public MemoriesSettingsResponse build() {
      return new MemoriesSettingsResponse(this.enabled, this.autoSave, this.autoRecall,
         this.showTips, this.buildUnknownFields());
   }
}
