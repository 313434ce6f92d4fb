/*
 * Android drawable resource ids for icons used by the shared business layer. Callers pass these
 * static ints wherever a drawable resource id is expected, such as loading an icon by id. The
 * fields are grouped by prefix: a stop-message icon, a neutral toast icon, one icon per file type,
 * and mino_icon_ action icons. Refer to the field names rather than copying the numbers.
 */
package io.mirozo.app.business.shared;

public final class R$drawable {
  public static int icon_stop_message = 2131231047;

  public static int icon_toast_neutral = 2131231051;

  /**
   * The icon_type_files_ group covers audio through zip, including loading and unknown variants
   * and a second image icon.
   */
  public static int icon_type_files_audio = 2131231058;

  public static int icon_type_files_browser_use = 2131231059;

  public static int icon_type_files_csv = 2131231060;

  public static int icon_type_files_excel = 2131231061;

  public static int icon_type_files_flow_chart = 2131231062;

  public static int icon_type_files_image = 2131231063;

  public static int icon_type_files_image_alt = 2131231064;

  public static int icon_type_files_json = 2131231065;

  public static int icon_type_files_loading = 2131231066;

  public static int icon_type_files_markdown = 2131231067;

  public static int icon_type_files_page = 2131231068;

  public static int icon_type_files_pdf = 2131231069;

  public static int icon_type_files_slide_outline = 2131231070;

  public static int icon_type_files_slides = 2131231071;

  public static int icon_type_files_terminal = 2131231072;

  public static int icon_type_files_transcript = 2131231073;

  public static int icon_type_files_txt = 2131231074;

  public static int icon_type_files_unknown = 2131231075;

  public static int icon_type_files_video = 2131231076;

  public static int icon_type_files_website = 2131231077;

  public static int icon_type_files_zip = 2131231078;

  /**
   * The mino_icon_ group holds outlined add, capture, keyboard, loading, microphone, speak and
   * undo icons, plus voice_subtract.
   */
  public static int mino_icon_add_outlined = 2131231151;

  public static int mino_icon_addtocapture_outlined = 2131231155;

  public static int mino_icon_keyboard_outlined = 2131231198;

  public static int mino_icon_loading_outlined = 2131231208;

  public static int mino_icon_microphone_outlined = 2131231218;

  public static int mino_icon_speak_outlined = 2131231252;

  public static int mino_icon_undo_outlined = 2131231259;

  public static int mino_icon_voice_subtract = 2131231262;

  /**
   * Private: the class only groups static fields.
   */
  private R$drawable() {
  }
}
