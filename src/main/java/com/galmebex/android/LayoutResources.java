/*
 * Maps 102 layout names to int constants, from 2130903040 for abs__action_bar_home to 2130903141
 * for upload, with no value repeated. Names are declared in ascending ASCII order, and each value
 * is one more than the one above it. A field's value therefore equals 2130903040 plus its
 * zero-based position. Java inlines these constants into callers, so a change here reaches only
 * code that is recompiled.
 */
package com.galmebex.android;

/**
 * Several names here also appear in ResourceIds with different numbers, such as comments
 * (2130903080 here, 2131034231 there). The class qualifier decides which value a caller gets, and
 * static-importing both classes makes such a simple name ambiguous where it is used.
 */
public final class LayoutResources {
    /**
     * The 21 abs__ entries occupy 2130903040 to 2130903060; abs__action_mode_bar here is
     * 2130903046, while ResourceIds has its own abs__action_mode_bar at 2131034162.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * Worked example of the position rule: bet_classification_item is at index 21, so 2130903040 +
     * 21 = 2130903061.
     */
    public static final int bet_classification_item = 2130903061;
    public static final int bet_item = 2130903062;
    public static final int calendar = 2130903063;
    public static final int classification = 2130903064;
    public static final int classification_item = 2130903065;
    /**
     * The fourteen com_facebook_ entries run from 2130903066 to 2130903079. Five of their names
     * recur in ResourceIds with values between 2131034208 and 2131034218, so moving a reference
     * from one class to the other silently changes the number.
     */
    public static final int com_facebook_friendpickerfragment = 2130903066;
    public static final int com_facebook_login_activity_layout = 2130903067;
    public static final int com_facebook_picker_activity_circle_row = 2130903068;
    public static final int com_facebook_picker_checkbox = 2130903069;
    public static final int com_facebook_picker_image = 2130903070;
    public static final int com_facebook_picker_list_row = 2130903071;
    public static final int com_facebook_picker_list_section_header = 2130903072;
    public static final int com_facebook_picker_search_box = 2130903073;
    public static final int com_facebook_picker_title_bar = 2130903074;
    public static final int com_facebook_picker_title_bar_stub = 2130903075;
    public static final int com_facebook_placepickerfragment = 2130903076;
    public static final int com_facebook_placepickerfragment_list_row = 2130903077;
    public static final int com_facebook_search_bar_layout = 2130903078;
    public static final int com_facebook_usersettingsfragment = 2130903079;
    public static final int comments = 2130903080;
    public static final int comments_item = 2130903081;
    /**
     * home is 2130903082 here but 2131034273 in ResourceIds; both are plain int, so passing the
     * wrong one still compiles.
     */
    public static final int home = 2130903082;
    public static final int home_launcher_item = 2130903083;
    public static final int home_sectioned = 2130903084;
    public static final int insert_shout = 2130903085;
    public static final int lineup_item = 2130903086;
    public static final int list_footer_progress = 2130903087;
    public static final int list_view1_item = 2130903088;
    public static final int list_view2_item = 2130903089;
    public static final int list_view_header = 2130903090;
    public static final int login = 2130903091;
    public static final int login_dialog = 2130903092;
    public static final int match = 2130903093;
    public static final int match_board = 2130903094;
    public static final int match_board_status = 2130903095;
    public static final int match_events = 2130903096;
    public static final int match_events_item = 2130903097;
    public static final int match_info = 2130903098;
    public static final int match_photos = 2130903099;
    public static final int matches_day_item = 2130903100;
    public static final int multimedia = 2130903101;
    public static final int multimedia_album = 2130903102;
    public static final int multimedia_album_gallery_item = 2130903103;
    public static final int multimedia_comments = 2130903104;
    public static final int multimedia_detail = 2130903105;
    public static final int multimedia_detail_item = 2130903106;
    public static final int multimedia_detail_scrollable_item = 2130903107;
    public static final int multimedia_grid = 2130903108;
    public static final int my_bets = 2130903109;
    public static final int news = 2130903110;
    public static final int news_comments = 2130903111;
    public static final int news_detail = 2130903112;
    public static final int news_item = 2130903113;
    public static final int news_item_home = 2130903114;
    public static final int news_list = 2130903115;
    public static final int notifications_teams = 2130903116;
    public static final int notifications_teams_item = 2130903117;
    public static final int poll = 2130903118;
    public static final int poll_form = 2130903119;
    public static final int poll_results = 2130903120;
    public static final int poll_results_answer = 2130903121;
    public static final int porriela = 2130903122;
    public static final int register = 2130903123;
    public static final int results = 2130903124;
    public static final int results_matches = 2130903125;
    public static final int search = 2130903126;
    /**
     * The sherlock_ entries sit between search and shouts_info_window by name order rather than
     * beside the abs__ block, yet their values still continue the single sequence at 2130903127
     * and 2130903128.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903127;
    public static final int sherlock_spinner_item = 2130903128;
    public static final int shouts_info_window = 2130903129;
    public static final int shouts_map = 2130903130;
    public static final int sliding_menu = 2130903131;
    public static final int sliding_menu_group = 2130903132;
    public static final int sliding_menu_item = 2130903133;
    public static final int sliding_menu_list = 2130903134;
    /**
     * slidingmenumain follows sliding_menu_list because '_' sorts before 'm'; its value 2130903135
     * differs from ResourceIds.slidingmenumain (2131034379).
     */
    public static final int slidingmenumain = 2130903135;
    public static final int subcomments = 2130903136;
    public static final int subcomments_item = 2130903137;
    public static final int teams = 2130903138;
    public static final int teams_add_item = 2130903139;
    public static final int teams_item = 2130903140;
    /**
     * upload holds the highest value, 2130903141. A new entry needs a number not used here or in
     * the other resource classes, whose ranges, such as 2131034112 to 2131034397 in ResourceIds,
     * do not overlap this one.
     */
    public static final int upload = 2130903141;
}
