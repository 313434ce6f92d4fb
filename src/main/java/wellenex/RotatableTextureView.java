/*
 * A TextureView whose measured size follows its rotation. setRotation asks for a new layout only
 * when the angle actually changes, because onMeasure gives swapped dimensions at 90 and 270
 * degrees.
 */
package wellenex;

import android.view.TextureView;
import android.view.View;

public final class RotatableTextureView extends TextureView {
    public RotatableTextureView(WelleNexContext welleNexContext) {
        super(welleNexContext);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float rotation = getRotation();
        int specWidth;
        int specHeight;

        // Swap the measure specs when the view is rotated by a quarter turn.
        if (rotation != 90.0f) {
            // At 0 degrees specHeight gets the width spec, and because the measured width comes
            // from specHeight, the result stays unswapped; at 270 the width comes from the height
            // spec.
            specHeight = rotation == 270.0f ? heightMeasureSpec : widthMeasureSpec;
            specWidth = rotation == 270.0f ? widthMeasureSpec : heightMeasureSpec;
        } else {
            specHeight = heightMeasureSpec;
            specWidth = widthMeasureSpec;
        }
        setMeasuredDimension(View.getDefaultSize(0, specHeight), View.getDefaultSize(0, specWidth));
    }

    @Override
    public void setRotation(float f) {
        if (f != getRotation()) {
            super.setRotation(f);
            requestLayout();
        }
    }
}
