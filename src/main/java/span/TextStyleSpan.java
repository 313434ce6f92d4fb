/*
 * Changes text paint by styleType: 0 and 1 shrink text to three quarters and shift the baseline, 2
 * slants it, and any other value fakes bold. updateMeasureState applies the same changes, so
 * measured width matches drawn text.
 */
package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
  public final int styleType;

  public TextStyleSpan(int style) {
    this.styleType = style;
  }

  @Override public final void updateDrawState(TextPaint ds) {
    switch (styleType) {
      case 0: //sub
        ds.setTextSize(ds.getTextSize() * 0.75f);
        // The size is set before ascent is read, so the shift uses the smaller font. ascent is
        // negative, so subtracting half of it moves text down; with ascent -28 the shift grows by
        // 14.
        ds.baselineShift -= (int) (ds.ascent() / 2);
        break;
      case 1: //sup
        ds.setTextSize(ds.getTextSize() * 0.75f);
        // Adding half the negative ascent lowers baselineShift, which raises the text.
        ds.baselineShift += (int) (ds.ascent() / 2);
        break;
      case 2: //tilt
        ds.setTextSkewX(-0.25f);
        break;
      default: //default is bold
        ds.setFakeBoldText(true);
        break;
    }
  }

  @Override public final void updateMeasureState(TextPaint paint) {
    updateDrawState(paint);
  }
}
