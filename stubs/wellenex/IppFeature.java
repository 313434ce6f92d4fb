package wellenex;

/**
 * Stand-in for the bundled WebView engine's IPP printer features of its metrics protos (the
 * engine is not shipped here).
 */
public enum IppFeature {
    IPP_FEATURE_UNKNOWN,
    ADF,
    FILM_READER,
    PLATEN,
    DOCUMENT_OBJECT,
    FAXOUT,
    ICC_COLOR_MATCHING,
    INFRASTRUCTURE_PRINTER,
    IPP_3D,
    IPP_EVERYWHERE,
    IPP_EVERYWHERE_SERVER,
    JOB_RELEASE,
    JOB_SAVE,
    JOB_STORAGE,
    NONE,
    PAGE_OVERRIDES,
    PRINT_POLICY,
    PRODUCTION,
    PROOF_AND_SUSPEND,
    PROOF_PRINT,
    RESOURCE_OBJECT,
    SCAN,
    SUBSCRIPTION_OBJECT,
    SYSTEM_OBJECT,
    WFDS_PRINT_1_0,
    AIRPRINT_1_6,
    AIRPRINT_1_7,
    AIRPRINT_1_8,
    AIRPRINT_2_1
}
