/*
 * Fills per-vertex buffers for one primitive, driven by an array of attribute codes. The
 * constructor scans the codes once. It remembers the last code seen in each group, and whether the
 * 15/16 group occurred exactly twice. fillVertexData then uses those remembered codes directly as
 * indexes into extraData. Where a group is missing, it falls back to fixed slots of common.
 */
package wellenex;

import java.util.BitSet;

public final class GeometryPrimitive extends GeometryBase {
    public final boolean bit110Set;
    /**
     * -1 means no code from that group appeared. Any other value is the code itself and is later
     * used as an extraData index.
     */
    public int firstPairIndex = -1;
    public int primaryIndex = -1;
    public final boolean paired;
    public int secondPairIndex = -1;
    public int secondaryIndex = -1;

    public GeometryPrimitive(int[] values, BitSet flags) {
        // Bit 110 only affects which primitive type getPrimitiveType reports.
        this.bit110Set = flags.get(110);
        int pairCount = 0;
        for (int value : values) {
            switch (value) {
                case 11:
                case 12:
                    // Later codes overwrite earlier ones in the same group, so in {11, 12} the 12
                    // wins.
                    this.firstPairIndex = value;
                    break;
                case 13:
                case 14:
                    this.secondPairIndex = value;
                    break;
                case 15:
                case 16:
                    // Every 15 or 16 is counted, repeats included, so {15, 15} also gives a count
                    // of two.
                    pairCount++;
                    break;
                case 17:
                case 23:
                    this.primaryIndex = value;
                    break;
                case 18:
                case 19:
                case 22:
                    this.secondaryIndex = value;
                    break;
            }
        }

        // Paired only when both values 15 and 16 were seen.
        this.paired = pairCount == 2;
    }

    @Override
    public final int getPrimitiveType() {
        // Returns 17 when bit 110 was set in the constructor's flags, otherwise 16.
        return this.bit110Set ? 17 : 16;
    }

    @Override
    public final void fillVertexData(float[] vertex, float[] pooledData, float[] extraData, float[] common) {
        copyBase(pooledData, common);
        // These slots are overwritten after copyBase and before applyOffset. When applyOffset
        // runs, they hold common[102], common[103], common[106] and common[107].
        pooledData[4] = common[102];
        pooledData[5] = common[103];
        pooledData[10] = common[106];
        pooledData[11] = common[107];
        applyOffset(pooledData, common);
        vertex[0] = extraData[0];
        vertex[1] = extraData[1];
        float first;
        // Both groups must be present. For example, codes {17, 18} put extraData[17] and
        // extraData[18] into slots 6 and 7, so extraData must be longer than the largest code
        // used.
        if (this.primaryIndex != -1 && this.secondaryIndex != -1) {
            first = extraData[this.primaryIndex];
            float second = extraData[this.secondaryIndex];
            pooledData[6] = first;
            pooledData[7] = second;
        } else {
            pooledData[6] = common[104];
            pooledData[7] = common[105];
        }

        // Vertex slots 2 and 3 are written only when both pair groups were seen; otherwise they
        // keep the caller's values.
        if (this.firstPairIndex != -1 && this.secondPairIndex != -1) {
            first = extraData[this.firstPairIndex];
            float pairSecond = extraData[this.secondPairIndex];
            vertex[2] = first;
            vertex[3] = pairSecond;
        }

        // The paired path takes its data from extraData, while the default path takes it from
        // common.
        if (this.paired) {
            applyPaired(pooledData, extraData);
        } else {
            applyDefault(pooledData, common);
        }

    }
}
