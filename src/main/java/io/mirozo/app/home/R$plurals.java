/*
 * Plural-string resource IDs, resolved together with a quantity so the wording follows the count.
 */
package io.mirozo.app.home;

public final class R$plurals {
    public static int Axon_Mobile_Memos_DeleteConfirm_Title=0x7f0f0003;
    public static int Axon_Mobile_Memos_NumImageUploaded_Toast=0x7f0f0004;
    private R$plurals() {}
}
