/*
 * Packs four graphics-layer callbacks into one Function1. The index chosen at construction decides
 * which static helper gets the stored float together with the GraphicsLayerScope passed to invoke.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
  /**
   * Chooses the branch in invoke. Values 0, 1 and 2 each have their own helper, and any other
   * value falls through to applyCardLayer.
   */
  public final int index;

  public final float value;

  public GraphicsLayerLambda(float value, int index) {
    this.index = index;
    this.value = value;
  }

  @Override  // kotlin.jvm.functions.Function1
  public final Object invoke(Object argument) {
    switch(this.index) {
      case 0: {
        return NotesTabContentKt$NotesListContent$10$4$1$1$1$2.applyItemLayer(this.value, ((GraphicsLayerScope)argument));
      }
      case 1: {
        return NotesTabContentKt$StackedImagePreview$2.applyFrontLayer(this.value, ((GraphicsLayerScope)argument));
      }
      case 2: {
        return NotesTabContentKt$StackedImagePreview$2.applyBackLayer(this.value, ((GraphicsLayerScope)argument));
      }
    }
    return NotesTabContentKt.applyCardLayer(this.value, ((GraphicsLayerScope)argument));
  }
}
