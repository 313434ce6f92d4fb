/*
 * Integer identifiers for XML resources such as backup rules. Non-instantiable.
 */
package io.mirozo.app.android;

public final class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017154;
    public static int file_provider_paths = 2132017155;

    private R$xml() {}
}
