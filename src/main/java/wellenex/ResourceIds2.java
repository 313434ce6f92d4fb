/*
 * Maps 89 names to int values that rise by exactly one in declaration order, from 2131623936 to
 * 2131624024, with the names in alphabetical order. The fields are static but not final, so they
 * are not compile-time constants. Java reads each one at run time instead of inlining it, and any
 * assignment to a field changes what every later reader sees.
 */
package wellenex;

public abstract class ResourceIds2 {
    /**
     * The first 28 entries share the abc_ prefix and take 2131623936 through 2131623963.
     */
    public static int abc_action_bar_title_item = 2131623936;
    public static int abc_action_bar_up_container = 2131623937;
    public static int abc_action_menu_item_layout = 2131623938;
    public static int abc_action_menu_layout = 2131623939;
    public static int abc_action_mode_bar = 2131623940;
    public static int abc_action_mode_close_item_material = 2131623941;
    public static int abc_activity_chooser_view = 2131623942;
    public static int abc_activity_chooser_view_list_item = 2131623943;
    public static int abc_alert_dialog_button_bar_material = 2131623944;
    public static int abc_alert_dialog_material = 2131623945;
    public static int abc_alert_dialog_title_material = 2131623946;
    public static int abc_cascading_menu_item_layout = 2131623947;
    public static int abc_dialog_title_material = 2131623948;
    public static int abc_expanded_menu_layout = 2131623949;
    public static int abc_list_menu_item_checkbox = 2131623950;
    public static int abc_list_menu_item_icon = 2131623951;
    public static int abc_list_menu_item_layout = 2131623952;
    public static int abc_list_menu_item_radio = 2131623953;
    public static int abc_popup_menu_header_item_layout = 2131623954;
    public static int abc_popup_menu_item_layout = 2131623955;
    public static int abc_screen_content_include = 2131623956;
    public static int abc_screen_simple = 2131623957;
    public static int abc_screen_simple_overlay_action_mode = 2131623958;
    public static int abc_screen_toolbar = 2131623959;
    public static int abc_search_dropdown_item_icons_2line = 2131623960;
    public static int abc_search_view = 2131623961;
    public static int abc_select_dialog_material = 2131623962;
    public static int abc_tooltip = 2131623963;
    /**
     * activity_main continues the sequence at 2131623964, one past abc_tooltip.
     */
    public static int activity_main = 2131623964;
    public static int autofill_dropdown_item = 2131623965;
    /**
     * Six aw_context_menu_ entries follow in a row, 2131623966 through 2131623971.
     */
    public static int aw_context_menu_dialog = 2131623966;
    public static int aw_context_menu_divider = 2131623967;
    public static int aw_context_menu_dropdown = 2131623968;
    public static int aw_context_menu_fullscreen_container = 2131623969;
    public static int aw_context_menu_header = 2131623970;
    public static int aw_context_menu_row = 2131623971;
    /**
     * The three color_picker_ entries take 2131623972 through 2131623974.
     */
    public static int color_picker_advanced_component = 2131623972;
    public static int color_picker_dialog_view = 2131623973;
    public static int color_picker_suggestion_view = 2131623974;
    public static int components_list_item = 2131623975;
    public static int crashes_list_item_body = 2131623976;
    public static int crashes_list_item_header = 2131623977;
    public static int custom_dialog = 2131623978;
    public static int custom_toast_layout = 2131623979;
    /**
     * The two date_time_ entries hold 2131623980 and 2131623981.
     */
    public static int date_time_picker_dialog = 2131623980;
    public static int date_time_suggestion = 2131623981;
    public static int dropdown_item = 2131623982;
    public static int flag_states = 2131623983;
    public static int flag_ui_warning = 2131623984;
    /**
     * Six fragment_ entries, 2131623985 through 2131623990, keep the step of one.
     */
    public static int fragment_components_list = 2131623985;
    public static int fragment_crashes_list = 2131623986;
    public static int fragment_flags = 2131623987;
    public static int fragment_home = 2131623988;
    public static int fragment_net_logs = 2131623989;
    public static int fragment_safe_mode = 2131623990;
    public static int horizontal_divider = 2131623991;
    public static int ime_base_split_test_activity = 2131623992;
    public static int ime_secondary_split_test_activity = 2131623993;
    /**
     * Six list_menu_ entries run from 2131623994 through 2131623999, and list_section_divider then
     * takes 2131624000.
     */
    public static int list_menu_checkbox = 2131623994;
    public static int list_menu_item = 2131623995;
    public static int list_menu_layout = 2131623996;
    public static int list_menu_radio_button = 2131623997;
    public static int list_menu_submenu_header = 2131623998;
    public static int list_menu_submenu_parent_row = 2131623999;
    public static int list_section_divider = 2131624000;
    public static int multi_field_time_picker_dialog = 2131624001;
    public static int net_log_entry = 2131624002;
    /**
     * Six notification_ entries occupy 2131624003 through 2131624008.
     */
    public static int notification_action = 2131624003;
    public static int notification_action_tombstone = 2131624004;
    public static int notification_template_custom_big = 2131624005;
    public static int notification_template_icon_group = 2131624006;
    public static int notification_template_part_chronometer = 2131624007;
    public static int notification_template_part_time = 2131624008;
    public static int persistent_error_message = 2131624009;
    public static int play_speed_menu = 2131624010;
    public static int safe_mode_actions_list_item = 2131624011;
    /**
     * The three select_dialog_ entries take 2131624012 through 2131624014.
     */
    public static int select_dialog_item_material = 2131624012;
    public static int select_dialog_multichoice_material = 2131624013;
    public static int select_dialog_singlechoice_material = 2131624014;
    public static int speed_item = 2131624015;
    public static int support_simple_spinner_dropdown_item = 2131624016;
    /**
     * The three text_edit_suggestion_ entries take 2131624017 through 2131624019.
     */
    public static int text_edit_suggestion_container = 2131624017;
    public static int text_edit_suggestion_item = 2131624018;
    public static int text_edit_suggestion_list_footer = 2131624019;
    public static int toggleable_flag = 2131624020;
    public static int tt_video_ui_layout = 2131624021;
    public static int two_field_date_picker = 2131624022;
    public static int two_line_list_item = 2131624023;
    /**
     * The last value, 2131624024, is 88 above the first, which matches 89 consecutive entries.
     */
    public static int two_line_sublist_item = 2131624024;
}
