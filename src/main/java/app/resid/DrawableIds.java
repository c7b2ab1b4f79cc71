/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no instance state. Some fields get their value in the declaration and the rest are
 * blank finals that the static block at the end fills in. Code that reads the two groups sees them
 * differently: javac copies the first group into callers as compile-time constants, while the
 * second is read from this class at run time once it has been initialized. Across both groups the
 * values are distinct and rise in the same order as the declarations.
 */
package app.resid;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, and nothing here depends
 * on an instance, so the class is used only through its static fields.
 */
public final class DrawableIds {

    /**
     * Blank final: it has no value at this point and takes 2131165199 in the static block. That
     * keeps it from being a constant expression, so it cannot serve as a switch case label or an
     * annotation value, and javac does not inline it into other classes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized inline with a constant expression, so javac copies 2131165200 into each class
     * that reads it. Those classes see a changed number only after they are recompiled too, and
     * reading this field does not trigger initialization of this class.
     */
    public static final int abc_action_bar_item_background_material = 2131165200;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * Inline and static-block values interleave. This 2131165204 comes right after
     * abc_btn_check_material_anim, which the static block sets to 2131165203, and before
     * abc_btn_colored_material at 2131165206, so the values are unique only across both groups
     * taken together.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165204;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165205;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165210;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165211;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165212;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165213;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131165217;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165221;

    public static final int abc_ic_clear_material = 2131165222;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165224;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165227;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165231;

    public static final int abc_ic_star_black_16dp = 2131165232;

    public static final int abc_ic_star_black_36dp = 2131165233;

    public static final int abc_ic_star_black_48dp = 2131165234;

    public static final int abc_ic_star_half_black_16dp = 2131165235;

    public static final int abc_ic_star_half_black_36dp = 2131165236;

    public static final int abc_ic_star_half_black_48dp = 2131165237;

    public static final int abc_ic_voice_search_api_material = 2131165238;

    public static final int abc_item_background_holo_dark = 2131165239;

    public static final int abc_item_background_holo_light = 2131165240;

    /**
     * Inline 2131165241 is followed by the blank final abc_list_divider_mtrl_alpha, whose
     * 2131165242 is filled in further down.
     */
    public static final int abc_list_divider_material = 2131165241;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165243;

    public static final int abc_list_longpressed_holo = 2131165244;

    public static final int abc_list_pressed_holo_dark = 2131165245;

    public static final int abc_list_pressed_holo_light = 2131165246;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165247;

    public static final int abc_list_selector_background_transition_holo_light = 2131165248;

    public static final int abc_list_selector_disabled_holo_dark = 2131165249;

    public static final int abc_list_selector_disabled_holo_light = 2131165250;

    public static final int abc_list_selector_holo_dark = 2131165251;

    public static final int abc_list_selector_holo_light = 2131165252;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165258;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165259;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165260;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165261;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165262;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165271;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Last of a run in which every number from 2131165199 to 2131165284 appears exactly once,
     * split between the inline fields and the static block; the next field starts at 2131165294.
     */
    public static final int abc_vector_test = 2131165284;

    /**
     * These eight fields are all inline, stepping by one from 2131165294 to 2131165301 in the same
     * order as their names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165294;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165295;

    public static final int btn_checkbox_unchecked_mtrl = 2131165296;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165297;

    public static final int btn_radio_off_mtrl = 2131165298;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165299;

    public static final int btn_radio_on_mtrl = 2131165300;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165301;

    /**
     * Twelve inline fields run from 2131165422 to 2131165433, again ascending with the declaration
     * order.
     */
    public static final int notification_action_background = 2131165422;

    public static final int notification_bg = 2131165423;

    public static final int notification_bg_low = 2131165424;

    public static final int notification_bg_low_normal = 2131165425;

    public static final int notification_bg_low_pressed = 2131165426;

    public static final int notification_bg_normal = 2131165427;

    public static final int notification_bg_normal_pressed = 2131165428;

    public static final int notification_icon_background = 2131165429;

    public static final int notification_template_icon_bg = 2131165430;

    public static final int notification_template_icon_low_bg = 2131165431;

    public static final int notification_tile_bg = 2131165432;

    public static final int notify_panel_notification_icon_bg = 2131165433;

    /**
     * The two tooltip_frame_ fields, 2131165440 and 2131165441, hold the highest values and are
     * the last declarations in the class.
     */
    public static final int tooltip_frame_dark = 2131165440;

    public static final int tooltip_frame_light = 2131165441;

    static {
        // Runs once, when the class is initialized, which the first read of any blank final above
        // triggers. Each blank final must be assigned exactly once here or javac rejects the
        // class, and the assignments follow the declaration order of their fields.
        abc_ab_share_pack_mtrl_alpha = 2131165199;
        abc_btn_borderless_material = 2131165201;
        abc_btn_check_material = 2131165202;
        abc_btn_check_material_anim = 2131165203;
        abc_btn_colored_material = 2131165206;
        abc_btn_default_mtrl_shape = 2131165207;
        abc_btn_radio_material = 2131165208;
        abc_btn_radio_material_anim = 2131165209;
        abc_cab_background_internal_bg = 2131165214;
        abc_cab_background_top_material = 2131165215;
        abc_cab_background_top_mtrl_alpha = 2131165216;
        abc_dialog_material_background = 2131165218;
        abc_edit_text_material = 2131165219;
        abc_ic_ab_back_material = 2131165220;
        abc_ic_commit_search_api_mtrl_alpha = 2131165223;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165225;
        abc_ic_menu_cut_mtrl_alpha = 2131165226;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165228;
        abc_ic_menu_selectall_mtrl_alpha = 2131165229;
        abc_ic_menu_share_mtrl_alpha = 2131165230;
        // Fills 2131165242, between the inline abc_list_divider_material at 2131165241 and
        // abc_list_focused_holo at 2131165243.
        abc_list_divider_mtrl_alpha = 2131165242;
        abc_menu_hardkey_panel_mtrl_mult = 2131165253;
        abc_popup_background_mtrl_mult = 2131165254;
        abc_ratingbar_indicator_material = 2131165255;
        abc_ratingbar_material = 2131165256;
        abc_ratingbar_small_material = 2131165257;
        abc_seekbar_thumb_material = 2131165263;
        abc_seekbar_tick_mark_material = 2131165264;
        abc_seekbar_track_material = 2131165265;
        abc_spinner_mtrl_am_alpha = 2131165266;
        abc_spinner_textfield_background_material = 2131165267;
        abc_switch_thumb_material = 2131165268;
        abc_switch_track_mtrl_alpha = 2131165269;
        abc_tab_indicator_material = 2131165270;
        abc_text_cursor_material = 2131165272;
        abc_text_select_handle_left_mtrl_dark = 2131165273;
        abc_text_select_handle_left_mtrl_light = 2131165274;
        abc_text_select_handle_middle_mtrl_dark = 2131165275;
        abc_text_select_handle_middle_mtrl_light = 2131165276;
        abc_text_select_handle_right_mtrl_dark = 2131165277;
        abc_text_select_handle_right_mtrl_light = 2131165278;
        abc_textfield_activated_mtrl_alpha = 2131165279;
        abc_textfield_default_mtrl_alpha = 2131165280;
        abc_textfield_search_activated_mtrl_alpha = 2131165281;
        abc_textfield_search_default_mtrl_alpha = 2131165282;
        // Last static assignment, 2131165283, one below the inline abc_vector_test at 2131165284.
        abc_textfield_search_material = 2131165283;
    }
}
