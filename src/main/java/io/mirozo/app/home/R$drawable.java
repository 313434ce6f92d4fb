/*
 * Maps drawable resource names to the integer IDs that image-setting platform calls accept. The
 * fields are static but not final, so they are not compile-time constants: they cannot be case
 * labels in a switch, and other classes read the current value instead of an inlined copy. Read in
 * file order the IDs strictly increase, all sharing the upper half 0x7f08, but with gaps, so no ID
 * can be found by adding an offset to a neighbour.
 */
package io.mirozo.app.home;

public final class R$drawable {
    /**
     * Worked split of the packed ID: 0x7f0800ca is package byte 0x7f, type byte 0x08 and entry
     * index 0x00ca; every field in this class differs only in those low 16 bits.
     */
    public static int all_products_explore=0x7f0800ca;
    /**
     * The ic_ images are their own resources: ic_close (0x7f080113) and mino_icon_close_stroke_24
     * (0x7f0801c4) are different IDs, so swapping one field for the other changes the image drawn.
     */
    public static int ic_add=0x7f080106;
    public static int ic_check=0x7f08010e;
    /**
     * Checkbox states are two adjacent IDs, 0x10f and 0x110, not one state-aware drawable; showing
     * the other state means setting the other field.
     */
    public static int ic_checkbox_selected=0x7f08010f;
    public static int ic_checkbox_unselected=0x7f080110;
    public static int ic_close=0x7f080113;
    public static int ic_delete=0x7f080114;
    public static int ic_drag_handle=0x7f080115;
    /**
     * Same two-ID arrangement for the radio states, 0x121 selected and 0x122 unselected.
     */
    public static int ic_radio_selected=0x7f080121;
    public static int ic_radio_unselected=0x7f080122;
    public static int ic_template_quote=0x7f080124;
    /**
     * Filled and stroke variants with the same size suffix are separate entries, 0x125 and 0x126.
     */
    public static int icon_aiassistant_filled_22=0x7f080125;
    public static int icon_aiassistant_stroke_22=0x7f080126;
    public static int icon_checked=0x7f08012c;
    public static int icon_done=0x7f08012d;
    public static int icon_done_circle=0x7f08012e;
    public static int icon_flash_stroke=0x7f080130;
    public static int icon_new_page=0x7f080138;
    public static int icon_open_web=0x7f080139;
    public static int icon_search_empty=0x7f08013f;
    public static int icon_singleoption_selected_20=0x7f080145;
    public static int icon_stop_message=0x7f080147;
    public static int icon_stop_withoutcircle=0x7f080148;
    public static int icon_toast_neutral=0x7f08014b;
    public static int icon_toast_send=0x7f08014c;
    public static int icon_toast_wrong=0x7f08014d;
    /**
     * Checked and unchecked to-do images again come as a pair of separate IDs.
     */
    public static int icon_todochecked=0x7f08014e;
    public static int icon_todounchecked=0x7f08014f;
    /**
     * The icon_type_ family runs from icon_type_data_analysis to icon_type_unknown, but its IDs
     * jump from 0x151 to 0x167 in the middle, so it is not a contiguous range that can be indexed.
     */
    public static int icon_type_data_analysis=0x7f080150;
    public static int icon_type_design=0x7f080151;
    public static int icon_type_page=0x7f080167;
    public static int icon_type_prototype=0x7f080168;
    public static int icon_type_slides=0x7f080169;
    public static int icon_type_task=0x7f08016a;
    public static int icon_type_unknown=0x7f08016b;
    public static int icon_uncheck=0x7f08016c;
    public static int icon_voice=0x7f08016d;
    /**
     * Light and dark illustrations have different names and so different IDs; a resource that only
     * varied by configuration qualifier would keep one ID, so here the caller has to pick the
     * field itself.
     */
    public static int illustration_light=0x7f08016e;
    public static int illustration_light_dark=0x7f08016f;
    public static int keybord=0x7f080171;
    /**
     * Logo IDs run from 0x173 to 0x189 with holes, for example none at 0x177, so the list cannot
     * be walked by incrementing an ID.
     */
    public static int logo_asana=0x7f080173;
    public static int logo_buildkite=0x7f080174;
    public static int logo_cloudflare=0x7f080175;
    public static int logo_custom=0x7f080176;
    public static int logo_github=0x7f080178;
    public static int logo_googledrive=0x7f080179;
    public static int logo_jam=0x7f08017a;
    public static int logo_lark=0x7f08017b;
    public static int logo_linear=0x7f08017d;
    public static int logo_monday=0x7f08017e;
    public static int logo_neon=0x7f08017f;
    public static int logo_netlify=0x7f080180;
    public static int logo_notion=0x7f080181;
    public static int logo_paypal=0x7f080182;
    public static int logo_sentry=0x7f080183;
    public static int logo_slack=0x7f080184;
    public static int logo_supabase=0x7f080185;
    public static int logo_webflow=0x7f080187;
    public static int logo_wix=0x7f080189;
    public static int memo_introduction_bg=0x7f0801ab;
    public static int memo_introduction_content=0x7f0801ac;
    public static int memo_share_bg=0x7f0801ad;
    public static int mini_icon_pdf_outline=0x7f0801ae;
    /**
     * In the mino_icon_ family, sizes such as _16, _20 and _24 are distinct IDs;
     * mino_icon_camera_outlined is 0x1c0 while its _16 form is 0x1c1.
     */
    public static int mino_icon_add_outlined=0x7f0801af;
    public static int mino_icon_add_stroke_24=0x7f0801b1;
    public static int mino_icon_addpage_outlined=0x7f0801b2;
    public static int mino_icon_addtocapture_outlined=0x7f0801b3;
    public static int mino_icon_aifeature_outlined=0x7f0801b4;
    public static int mino_icon_ailayout_outlined=0x7f0801b6;
    public static int mino_icon_arrow_right_outlined=0x7f0801b7;
    /**
     * Outlined and _fillon forms are two IDs (0x1ba, 0x1bb), so switching between them is a change
     * of field.
     */
    public static int mino_icon_badcase_outlined=0x7f0801ba;
    public static int mino_icon_badcase_outlined_fillon=0x7f0801bb;
    public static int mino_icon_banana_outlined=0x7f0801bc;
    public static int mino_icon_banana_outlined_20=0x7f0801bd;
    public static int mino_icon_browseruse_outlined=0x7f0801be;
    public static int mino_icon_bulb_outlined=0x7f0801bf;
    public static int mino_icon_camera_outlined=0x7f0801c0;
    public static int mino_icon_camera_outlined_16=0x7f0801c1;
    public static int mino_icon_capture_outlined=0x7f0801c2;
    public static int mino_icon_close_stroke_24=0x7f0801c4;
    public static int mino_icon_coloroptions_stroke_20=0x7f0801c5;
    public static int mino_icon_copy_outlined=0x7f0801c6;
    public static int mino_icon_data_outlined=0x7f0801c7;
    /**
     * Names ending in _outline and _outlined are different entries, 0x1c8 here versus 0x1c9 on the
     * next line; a reference must use the exact field.
     */
    public static int mino_icon_delete_outline=0x7f0801c8;
    public static int mino_icon_delete_outlined=0x7f0801c9;
    public static int mino_icon_docx=0x7f0801cc;
    public static int mino_icon_done_outlined=0x7f0801cd;
    public static int mino_icon_downlarge_outlined=0x7f0801cf;
    public static int mino_icon_download_outlined=0x7f0801d0;
    public static int mino_icon_downsmall_stroke_20=0x7f0801d1;
    public static int mino_icon_edit_outlined=0x7f0801d3;
    public static int mino_icon_error_or_close_outlined=0x7f0801d4;
    public static int mino_icon_export_outlined=0x7f0801d5;
    public static int mino_icon_folder_outlined=0x7f0801d6;
    public static int mino_icon_gift_outlined=0x7f0801d7;
    public static int mino_icon_goodcase_outlined=0x7f0801d8;
    public static int mino_icon_goodcase_outlined_fillon=0x7f0801d9;
    public static int mino_icon_illustration=0x7f0801da;
    public static int mino_icon_image_outlined=0x7f0801db;
    public static int mino_icon_image_outlined_16=0x7f0801dc;
    /**
     * mino_icon_keyboard (0x1dd), mino_icon_keyboard_outlined (0x1de) and keybord (0x171) are
     * three separate IDs.
     */
    public static int mino_icon_keyboard=0x7f0801dd;
    public static int mino_icon_keyboard_outlined=0x7f0801de;
    public static int mino_icon_knowledge_outlined=0x7f0801df;
    public static int mino_icon_lark_doc=0x7f0801e0;
    public static int mino_icon_larkmessge_outlined=0x7f0801e3;
    public static int mino_icon_larksharedfolder_outlined=0x7f0801e4;
    public static int mino_icon_link_outlined=0x7f0801e5;
    public static int mino_icon_loading_outlined=0x7f0801e8;
    public static int mino_icon_logout_outlined=0x7f0801ec;
    public static int mino_icon_meetingnote_outlined=0x7f0801ed;
    public static int mino_icon_meetingnote_outlined_16=0x7f0801ee;
    public static int mino_icon_memo=0x7f0801ef;
    public static int mino_icon_microphone_disabled_outlined=0x7f0801f1;
    public static int mino_icon_microphone_outlined=0x7f0801f2;
    public static int mino_icon_microphone_outlined_16=0x7f0801f3;
    public static int mino_icon_music_outlined=0x7f0801f5;
    public static int mino_icon_music_outlined_16=0x7f0801f6;
    /**
     * mino_icon_new_tab_outline (0x1f7) and mino_newtab_outlined (0x221) are distinct resources
     * despite the similar names.
     */
    public static int mino_icon_new_tab_outline=0x7f0801f7;
    public static int mino_icon_note=0x7f0801fa;
    public static int mino_icon_notification_outlined=0x7f0801fb;
    public static int mino_icon_oganization_outlined=0x7f0801fc;
    public static int mino_icon_page_outlined=0x7f0801fd;
    public static int mino_icon_page_outlined_20=0x7f0801fe;
    public static int mino_icon_page_update=0x7f0801ff;
    public static int mino_icon_pause_outlined=0x7f080201;
    /**
     * These two preference-setting names differ only by an underscore and map to 0x203 and 0x204.
     */
    public static int mino_icon_preferences_setting_outlined=0x7f080203;
    public static int mino_icon_preferencessetting_outlined=0x7f080204;
    public static int mino_icon_public_getpublicsources_outlined=0x7f080205;
    public static int mino_icon_public_getpublicsources_outlined_16=0x7f080206;
    public static int mino_icon_read_outlined=0x7f080207;
    public static int mino_icon_regenerate_outlined=0x7f080209;
    public static int mino_icon_rename_outlined=0x7f08020b;
    public static int mino_icon_report_outlined=0x7f08020c;
    public static int mino_icon_rightsmall_outlined=0x7f08020d;
    public static int mino_icon_search_outlined=0x7f08020e;
    public static int mino_icon_setting_outlined=0x7f08020f;
    public static int mino_icon_slides_outlined=0x7f080212;
    public static int mino_icon_slides_outlined_20=0x7f080213;
    public static int mino_icon_speak_outlined=0x7f080214;
    public static int mino_icon_star_outlined=0x7f080215;
    public static int mino_icon_store_outlined=0x7f080216;
    public static int mino_icon_successcircle_outlined=0x7f080217;
    public static int mino_icon_taskchat_filled=0x7f080218;
    public static int mino_icon_taskchat_outlined=0x7f080219;
    public static int mino_icon_terminal_outlined=0x7f08021a;
    public static int mino_icon_undo_outlined=0x7f08021b;
    public static int mino_icon_upload_outlined=0x7f08021c;
    public static int mino_icon_viocemode_outlined=0x7f08021d;
    public static int mino_icon_voice_subtract=0x7f08021e;
    /**
     * The _fillon warning image (0x21f) sits right before the plain outlined one (0x220).
     */
    public static int mino_icon_warning_fillon_outlined=0x7f08021f;
    public static int mino_icon_warning_outlined=0x7f080220;
    public static int mino_newtab_outlined=0x7f080221;
    public static int mino_restore=0x7f080222;
    public static int nano=0x7f080248;
    public static int note_image_placeholder=0x7f08024a;
    /**
     * The eleven onboarding_ IDs run without gaps from 0x7f080258 to 0x7f080262.
     */
    public static int onboarding_build_slides=0x7f080258;
    public static int onboarding_capture=0x7f080259;
    public static int onboarding_card_image=0x7f08025a;
    public static int onboarding_card_link=0x7f08025b;
    public static int onboarding_card_text=0x7f08025c;
    public static int onboarding_card_voice=0x7f08025d;
    public static int onboarding_context=0x7f08025e;
    public static int onboarding_credit_bg=0x7f08025f;
    public static int onboarding_credit_ticket=0x7f080260;
    public static int onboarding_live_transcribe=0x7f080261;
    public static int onboarding_sync=0x7f080262;
    public static int share_top_logo=0x7f080264;
    public static int task_notify=0x7f080269;
    public static int template_empty=0x7f08026a;
    /**
     * union jumps to entry 0x0b3a, far past template_empty at 0x026a, showing that entry indexes
     * here are sparse.
     */
    public static int union=0x7f080b3a;
    public static int url_card_placeholder=0x7f080b3b;
    public static int widget_background=0x7f080b3d;
    public static int widget_icon_circle_background=0x7f080b3e;
    /**
     * Private constructor: the class only carries static IDs and cannot be instantiated from
     * outside.
     */
    private R$drawable() {}
}
