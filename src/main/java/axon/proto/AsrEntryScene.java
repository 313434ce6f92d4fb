/*
 * Wire enum for where ASR was started from: NORMAL as 0 or DESKTOP_WIDGET as 1.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AsrEntryScene
    implements WireEnum {
  VAR_ASR_ENTRY_SCENE_NORMAL(0),
  VAR_ASR_ENTRY_SCENE_DESKTOP_WIDGET(1);

  public static final ProtoAdapter<AsrEntryScene> ADAPTER = ProtoAdapter.newEnumAdapter(AsrEntryScene.class);

  private final int value;

  private AsrEntryScene(int value) {
    this.value = value;
  }

  public static AsrEntryScene fromValue(int value) {
    switch (value) {
      case 0: return VAR_ASR_ENTRY_SCENE_NORMAL;
      case 1: return VAR_ASR_ENTRY_SCENE_DESKTOP_WIDGET;
      // Unknown numbers such as 2 or -1 return null; callers must handle that instead of expecting
      // an exception.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
