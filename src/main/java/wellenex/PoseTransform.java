/*
 * Fills output vectors from a frame parameter array in one of two layouts, chosen once at
 * construction by whether the given integer list contains 12. computeMatrix runs GeometryBase's
 * prepare, apply and value steps in a fixed order, taking slot values from frameUtil between them,
 * then writes the layout-specific slots. Callers must pass arrays long enough for the indices
 * used: at least 108 entries in frameUtil, 15 in vec8, 12 in vec4 and 4 in vec2.
 */
package wellenex;

public final class PoseTransform extends GeometryBase {
    public final boolean flipped;

    public PoseTransform(int[] glExtensionsDefaults) {
        // Flipped when the list contains the value 12.
        boolean found = false;
        for (int value : glExtensionsDefaults) {
            if (value == 12) {
                found = true;
                break;
            }
        }
        this.flipped = found;
    }

    @Override
    public final int getSize() {
        return 16;
    }

    @Override
    public final void computeMatrix(float[] vec2, float[] vec4, float[] vec8, float[] frameUtil) {
        GeometryBase.prepareParams(vec4, frameUtil);
        vec4[4] = frameUtil[102];
        vec4[5] = frameUtil[103];
        GeometryBase.applyParams(vec4, frameUtil);
        vec2[0] = vec8[0];
        vec2[1] = vec8[1];
        GeometryBase.applyValues(vec4, vec8);
        // Each slot takes the larger of two frame values, so 3 and 5 give 5.
        vec4[10] = Math.max(frameUtil[106], frameUtil[98]);
        vec4[11] = Math.max(frameUtil[107], frameUtil[101]);
        if (this.flipped) {
            // Splits the signed value into a positive and a negative magnitude, each zeroed at
            // 0.01 or below: -0.5 gives vec4[6]=0 and vec4[7]=0.5, while 0.005 gives 0 for both.
            float temp = vec8[11];
            vec4[6] = temp > 0.01f ? temp : 0.0f;
            vec4[7] = -temp > 0.01f ? -temp : 0.0f;
            vec2[2] = vec8[12];
            vec2[3] = vec8[13];
        } else {
            vec4[6] = frameUtil[104];
            vec4[7] = frameUtil[105];
            vec2[2] = vec8[11];
            vec2[3] = vec8[14];
        }
    }
}
