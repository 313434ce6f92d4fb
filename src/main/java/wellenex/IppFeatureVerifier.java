/*
 * Implements protobuf's EnumVerifier check for IppFeature values. The switch maps each integer
 * from 0 through 28 to its constant and leaves null for anything else. A value counts as in range
 * exactly when a constant was found. The shared INSTANCE is stateless, so one object serves every
 * caller.
 */
package wellenex;

import com.google.protobuf.Internal;

public final class IppFeatureVerifier implements Internal.EnumVerifier {
    public static final IppFeatureVerifier INSTANCE = new IppFeatureVerifier();

    @Override
    public final boolean isInRange(int i) {
        IppFeature feature;
        // Example: 14 selects NONE and returns true, while -1 or 29 falls to the default, leaves
        // null and returns false. Adding a new enum constant means adding a case here as well, or
        // its number will be reported as out of range.
        switch (i) {
            case 0:
                // Zero maps to the unknown constant but still counts as in range.
                feature = IppFeature.IPP_FEATURE_UNKNOWN;
                break;
            case 1:
                feature = IppFeature.ADF;
                break;
            case 2:
                feature = IppFeature.FILM_READER;
                break;
            case 3:
                feature = IppFeature.PLATEN;
                break;
            case 4:
                feature = IppFeature.DOCUMENT_OBJECT;
                break;
            case 5:
                feature = IppFeature.FAXOUT;
                break;
            case 6:
                feature = IppFeature.ICC_COLOR_MATCHING;
                break;
            case 7:
                feature = IppFeature.INFRASTRUCTURE_PRINTER;
                break;
            case 8:
                feature = IppFeature.IPP_3D;
                break;
            case 9:
                feature = IppFeature.IPP_EVERYWHERE;
                break;
            case 10:
                feature = IppFeature.IPP_EVERYWHERE_SERVER;
                break;
            case 11:
                feature = IppFeature.JOB_RELEASE;
                break;
            case 12:
                feature = IppFeature.JOB_SAVE;
                break;
            case 13:
                feature = IppFeature.JOB_STORAGE;
                break;
            case 14:
                feature = IppFeature.NONE;
                break;
            case 15:
                feature = IppFeature.PAGE_OVERRIDES;
                break;
            case 16:
                feature = IppFeature.PRINT_POLICY;
                break;
            case 17:
                feature = IppFeature.PRODUCTION;
                break;
            case 18:
                feature = IppFeature.PROOF_AND_SUSPEND;
                break;
            case 19:
                feature = IppFeature.PROOF_PRINT;
                break;
            case 20:
                feature = IppFeature.RESOURCE_OBJECT;
                break;
            case 21:
                feature = IppFeature.SCAN;
                break;
            case 22:
                feature = IppFeature.SUBSCRIPTION_OBJECT;
                break;
            case 23:
                feature = IppFeature.SYSTEM_OBJECT;
                break;
            case 24:
                feature = IppFeature.WFDS_PRINT_1_0;
                break;
            case 25:
                feature = IppFeature.AIRPRINT_1_6;
                break;
            case 26:
                feature = IppFeature.AIRPRINT_1_7;
                break;
            case 27:
                feature = IppFeature.AIRPRINT_1_8;
                break;
            case 28:
                feature = IppFeature.AIRPRINT_2_1;
                break;
            default:
                feature = null;
                break;
        }
        // Only whether a constant was found matters; which constant was chosen is discarded.
        return feature != null;
    }
}
