/*
 * Holds a second table of named int constants built like the one in DrawableIds, with inline
 * constant fields interleaved with blank finals that the static block fills. The values are
 * distinct, ascend with declaration order and run from 2131427328 to 2131427450, sharing no number
 * with the other table.
 */
package app.resid;

public final class LayoutIds {

    /**
     * Blank final holding 2131427328, the lowest value here. Reading it forces class
     * initialization, while reading an inline field such as abc_action_bar_up_container does not,
     * because javac has already copied that value into the reader.
     */
    public static final int abc_action_bar_title_item;

    public static final int abc_action_bar_up_container = 2131427329;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 2131427332;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view = 2131427334;

    public static final int abc_activity_chooser_view_list_item = 2131427335;

    public static final int abc_alert_dialog_button_bar_material = 2131427336;

    public static final int abc_alert_dialog_material = 2131427337;

    public static final int abc_alert_dialog_title_material = 2131427338;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    /**
     * Inline 2131427348 sits between abc_popup_menu_item_layout at 2131427347 and
     * abc_screen_simple at 2131427349, both assigned in the static block.
     */
    public static final int abc_screen_content_include = 2131427348;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 2131427354;

    public static final int abc_tooltip;

    /**
     * The consecutive run 2131427328 to 2131427355 ends with abc_tooltip just above; from here on
     * the values step unevenly, to 2131427376 and then from 2131427432 upward.
     */
    public static final int custom_dialog = 2131427376;

    public static final int notification_action = 2131427432;

    public static final int notification_action_tombstone = 2131427433;

    public static final int notification_template_custom_big = 2131427440;

    public static final int notification_template_icon_group = 2131427441;

    public static final int notification_template_part_chronometer = 2131427445;

    public static final int notification_template_part_time = 2131427446;

    public static final int select_dialog_item_material = 2131427447;

    public static final int select_dialog_multichoice_material = 2131427448;

    public static final int select_dialog_singlechoice_material = 2131427449;

    /**
     * Highest value in the class, 2131427450, assigned in the static block even though it follows
     * inline fields ending at 2131427449.
     */
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Assigns each of the twenty blank finals exactly once, in declaration order; leaving one
        // out or assigning one twice stops compilation.
        abc_action_bar_title_item = 2131427328;
        abc_action_menu_item_layout = 2131427330;
        abc_action_menu_layout = 2131427331;
        abc_action_mode_close_item_material = 2131427333;
        abc_cascading_menu_item_layout = 2131427339;
        abc_dialog_title_material = 2131427340;
        abc_expanded_menu_layout = 2131427341;
        abc_list_menu_item_checkbox = 2131427342;
        abc_list_menu_item_icon = 2131427343;
        abc_list_menu_item_layout = 2131427344;
        abc_list_menu_item_radio = 2131427345;
        abc_popup_menu_header_item_layout = 2131427346;
        abc_popup_menu_item_layout = 2131427347;
        abc_screen_simple = 2131427349;
        abc_screen_simple_overlay_action_mode = 2131427350;
        abc_screen_toolbar = 2131427351;
        abc_search_dropdown_item_icons_2line = 2131427352;
        abc_search_view = 2131427353;
        abc_tooltip = 2131427355;
        support_simple_spinner_dropdown_item = 2131427450;
    }
}
