/*
 * Holds three consecutive int identifiers in public static fields that any code may reassign.
 */
package wellenex;

public abstract class FontCertsIds {

    public static int ui_com_google_android_gms_fonts_certs = 2130968576;
    public static int ui_com_google_android_gms_fonts_certs_dev = 2130968577;
    public static int ui_com_google_android_gms_fonts_certs_prod = 2130968578;
}
