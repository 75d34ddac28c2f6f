/*
 * Holds integer ids for the app's drawable images as public static final int fields, so other code
 * can name an image by field instead of by number. Most fields get a literal in their declaration.
 * A smaller set of fields is declared blank and assigned once in the static block near the end. A
 * last group of event-icon fields copies values from that set. Nothing is computed and no method
 * exists, so the only order that matters is Java's textual order of static initialization: the
 * blank fields must be assigned before the alias fields read them.
 */
package com.galmebex.android;

/**
 * A field set from a literal at its declaration is a compile-time constant, so the compiler copies
 * its number into every class that reads it. If such a value changes, classes compiled against the
 * old value keep the old number until they are recompiled too. Reading these constants from
 * elsewhere also does not trigger initialization of this class.
 */
public final class DrawableIds {

    /**
     * In this group and most others, the numbers follow the string order of the names, not the
     * order of declaration. For example button is 2130837625, button_default 626, button_fc 627
     * and button_pressed 628, although button_fc is declared after button_pressed.
     */
    public static final int button = 2130837625;
    public static final int button_default = 2130837626;
    public static final int button_pressed = 2130837628;
    public static final int button_fc = 2130837627;
    /**
     * The bare name button comes first in string order, so actionbar_item (2130837619) is one
     * below its _default (620) and _pressed (621) variants.
     */
    public static final int actionbar_item = 2130837619;
    public static final int actionbar_item_default = 2130837620;
    public static final int actionbar_item_pressed = 2130837621;
    /**
     * Declared pressed before default, yet footer_button_default holds 2130837698 and
     * footer_button_pressed holds 2130837699, matching name order.
     */
    public static final int footer_button = 2130837697;
    public static final int footer_button_pressed = 2130837699;
    public static final int footer_button_default = 2130837698;
    /**
     * shout_callout_big (2130837764) sits one above shout_callout, which the static block sets to
     * 2130837763.
     */
    public static final int shout_callout_big = 2130837764;
    public static final int goal_notification = 2130837701;
    public static final int row_button_bg = 2130837760;
    public static final int match_frame_bg = 2130837756;
    public static final int footer_background = 2130837696;
    public static final int bet_frame_bg = 2130837624;
    public static final int poll_bar = 2130837758;
    public static final int score_background = 2130837761;
    public static final int poll_answer_background = 2130837757;
    public static final int shouts_background = 2130837765;
    /**
     * disclosure (2130837685) is the value just below e0 (686) in the numbered run.
     */
    public static final int disclosure = 2130837685;

    /**
     * Same base, _default and _pressed triple as the other home_* fields: 716, 717, 718.
     */
    public static final int home_results = 2130837716;
    public static final int home_results_pressed = 2130837718;
    public static final int home_results_default = 2130837717;

    /**
     * These ten fields have no initializer, so they are blank finals, not compile-time constants.
     * Their values are read at run time from this class, which starts its static initialization.
     * They also cannot serve as case labels in a switch. The Java compiler rejects the class
     * unless the static block assigns each of them exactly once.
     */
    public static final int e0;
    public static final int e1;
    /**
     * In numeric value e12 (2130837688) falls between e1 (687) and e2 (689), as the string order
     * of the names does. Arithmetic on the suffix does not work: e0 plus 12 gives 2130837698,
     * which is footer_button_default, not e12.
     */
    public static final int e12;
    public static final int e2;
    public static final int e3;
    public static final int e4;
    public static final int e5;
    public static final int e6;
    /**
     * No e7 is declared, so e8 (2130837694) directly follows e6 (693), and e9 is 695.
     */
    public static final int e8;
    public static final int e9;

    /**
     * Also blank finals assigned in the static block: actionbar_background is 2130837618,
     * ab_back_icon 2130837504 and ab_menu_icon 2130837505. The last two hold the smallest numbers
     * in the class.
     */
    public static final int actionbar_background;
    public static final int ab_back_icon;
    public static final int ab_menu_icon;

    public static final int separator = 2130837762;
    public static final int header_dark_bar = 2130837702;
    public static final int footer_dark_bar = 2130837700;

    /**
     * Blank finals like the e-set. They are set in the static block, so the same rules apply:
     * run-time reads and no switch labels.
     */
    public static final int shout_callout;
    public static final int avatar;
    public static final int ic_launcher;
    public static final int ic_content_next;
    public static final int ic_content_prev;
    public static final int ic_content_none;
    /**
     * Each _dark icon sits one above its plain counterpart where one exists. For example
     * ic_content_next is 732 and ic_content_next_dark is 733, and ic_content_prev is 735 and
     * ic_content_prev_dark is 736.
     */
    public static final int ic_content_next_dark	 = 2130837733;
    public static final int ic_content_prev_dark	 = 2130837736;
    public static final int ic_content_like_dark	 = 2130837730;
    public static final int ic_content_up_dark	 = 2130837741;
    public static final int ic_content_down_dark	 = 2130837726;
    public static final int ic_content_comment_dark	 = 2130837723;

    /**
     * Each home_* item except home_porriela comes as a base, _default and _pressed triple with
     * three consecutive numbers, such as home_poll 712, 713 and 714. home_porriela (715) stands
     * alone.
     */
    public static final int home_poll	 = 2130837712;
    public static final int home_poll_pressed	 = 2130837714;
    public static final int home_poll_default	 = 2130837713;
    public static final int home_news	 = 2130837709;
    public static final int home_news_pressed	 = 2130837711;
    public static final int home_news_default	 = 2130837710;
    public static final int home_multimedia	 = 2130837706;
    public static final int home_multimedia_pressed	 = 2130837708;
    public static final int home_multimedia_default	 = 2130837707;
    public static final int home_porriela	 = 2130837715;
    public static final int home_match	 = 2130837703;
    public static final int home_match_pressed	 = 2130837705;
    public static final int home_match_default	 = 2130837704;

    /**
     * Only a _default variant is declared for this name, with no base or _pressed field beside it.
     */
    public static final int right_dark_bar_button_default	 = 2130837759;

    /**
     * login_button (754) and logo (755) are adjacent because of name order, not because of any
     * link between them.
     */
    public static final int login_button = 2130837754;
    public static final int logo = 2130837755;

    /**
     * The 32 com_facebook_* drawable fields here take the contiguous range 2130837629 to
     * 2130837660 in name order. The separate com_facebook_picker_default_separator_color lies
     * outside that range.
     */
    public static final int com_facebook_button_blue=2130837629;
    public static final int com_facebook_button_blue_focused=2130837630;
    public static final int com_facebook_button_blue_normal=2130837631;
    public static final int com_facebook_button_blue_pressed=2130837632;
    public static final int com_facebook_button_check=2130837633;
    public static final int com_facebook_button_check_off=2130837634;
    public static final int com_facebook_button_check_on=2130837635;
    public static final int com_facebook_button_grey_focused=2130837636;
    public static final int com_facebook_button_grey_normal=2130837637;
    public static final int com_facebook_button_grey_pressed=2130837638;
    public static final int com_facebook_close=2130837639;
    public static final int com_facebook_inverse_icon=2130837640;
    public static final int com_facebook_list_divider=2130837641;
    public static final int com_facebook_list_section_header_background=2130837642;
    public static final int com_facebook_loginbutton_silver=2130837643;
    public static final int com_facebook_logo=2130837644;
    public static final int com_facebook_picker_item_background=2130837645;
    public static final int com_facebook_picker_list_focused=2130837646;
    public static final int com_facebook_picker_list_longpressed=2130837647;
    public static final int com_facebook_picker_list_pressed=2130837648;
    public static final int com_facebook_picker_list_selector=2130837649;
    public static final int com_facebook_picker_list_selector_background_transition=2130837650;
    public static final int com_facebook_picker_list_selector_disabled=2130837651;
    public static final int com_facebook_picker_magnifier=2130837652;
    public static final int com_facebook_picker_top_button=2130837653;
    public static final int com_facebook_place_default_icon=2130837654;
    public static final int com_facebook_profile_default_icon=2130837655;
    public static final int com_facebook_profile_picture_blank_portrait=2130837656;
    public static final int com_facebook_profile_picture_blank_square=2130837657;
    public static final int com_facebook_top_background=2130837658;
    public static final int com_facebook_top_button=2130837659;
    public static final int com_facebook_usersettingsfragment_background_gradient= 2130837660;

    /**
     * The eight tab_* fields are declared in mixed order, but their values run from 2130837766
     * (tab_selected_focused_holo) to 2130837773 (tab_unselected_pressed_holo) in name order.
     */
    public static final int tab_unselected_pressed_holo=2130837773;
    public static final int tab_selected_pressed_holo=2130837769;
    public static final int tab_selected_holo=2130837767;
    public static final int tab_unselected_holo=2130837771;
    public static final int tab_unselected_pressed_focused_holo=2130837772;
    public static final int tab_unselected_focused_holo=2130837770;
    public static final int tab_selected_focused_holo=2130837766;
    public static final int tab_selected_pressed_focused_holo=2130837768;

    /**
     * actionbar_tab_indicator (622) falls between actionbar_item_pressed (621) and avatar (623) by
     * name order, far from the tab_* group.
     */
    public static final int actionbar_tab_indicator=2130837622;

    /**
     * The 112 abs__ fields cover 2130837506 to 2130837617 without a gap. The two
     * activated_background fields come first in the source, yet they hold 522 and 523 because the
     * abs__ab_ names sort before them.
     */
    public static final int abs__activated_background_holo_dark = 2130837522;
    public static final int abs__activated_background_holo_light = 2130837523;
    public static final int abs__ab_bottom_solid_dark_holo = 2130837506;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837507;
    public static final int abs__ab_bottom_solid_light_holo = 2130837508;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837509;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837510;
    public static final int abs__ab_share_pack_holo_dark = 2130837511;
    public static final int abs__ab_share_pack_holo_light = 2130837512;
    public static final int abs__ab_solid_dark_holo = 2130837513;
    public static final int abs__ab_solid_light_holo = 2130837514;
    public static final int abs__ab_solid_shadow_holo = 2130837515;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837516;
    public static final int abs__ab_stacked_solid_light_holo = 2130837517;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837518;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837519;
    public static final int abs__ab_transparent_dark_holo = 2130837520;
    public static final int abs__ab_transparent_light_holo = 2130837521;
    /**
     * Within a name stem the _holo_dark variant is always one below _holo_light, since dark sorts
     * before light.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 2130837524;
    public static final int abs__btn_cab_done_default_holo_light = 2130837525;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837526;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837527;
    public static final int abs__btn_cab_done_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_holo_light = 2130837529;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837531;
    public static final int abs__cab_background_bottom_holo_dark = 2130837532;
    public static final int abs__cab_background_bottom_holo_light = 2130837533;
    public static final int abs__cab_background_top_holo_dark = 2130837534;
    public static final int abs__cab_background_top_holo_light = 2130837535;
    public static final int abs__ic_ab_back_holo_dark = 2130837536;
    public static final int abs__ic_ab_back_holo_light = 2130837537;
    public static final int abs__ic_cab_done_holo_dark = 2130837538;
    public static final int abs__ic_cab_done_holo_light = 2130837539;
    public static final int abs__ic_clear = 2130837540;
    public static final int abs__ic_clear_disabled = 2130837541;
    public static final int abs__ic_clear_holo_light = 2130837542;
    public static final int abs__ic_clear_normal = 2130837543;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;
    public static final int abs__ic_clear_search_api_holo_light = 2130837545;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837546;
    public static final int abs__ic_commit_search_api_holo_light = 2130837547;
    public static final int abs__ic_go = 2130837548;
    public static final int abs__ic_go_search_api_holo_light = 2130837549;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837550;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837551;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837552;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837553;
    public static final int abs__ic_menu_share_holo_dark = 2130837554;
    public static final int abs__ic_menu_share_holo_light = 2130837555;
    public static final int abs__ic_search = 2130837556;
    public static final int abs__ic_search_api_holo_light = 2130837557;
    public static final int abs__ic_voice_search = 2130837558;
    public static final int abs__ic_voice_search_api_holo_light = 2130837559;
    public static final int abs__item_background_holo_dark = 2130837560;
    public static final int abs__item_background_holo_light = 2130837561;
    public static final int abs__list_activated_holo = 2130837562;
    public static final int abs__list_divider_holo_dark = 2130837563;
    public static final int abs__list_divider_holo_light = 2130837564;
    public static final int abs__list_focused_holo = 2130837565;
    public static final int abs__list_longpressed_holo = 2130837566;
    public static final int abs__list_pressed_holo_dark = 2130837567;
    public static final int abs__list_pressed_holo_light = 2130837568;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837569;
    public static final int abs__list_selector_background_transition_holo_light = 2130837570;
    public static final int abs__list_selector_disabled_holo_dark = 2130837571;
    public static final int abs__list_selector_disabled_holo_light = 2130837572;
    public static final int abs__list_selector_holo_dark = 2130837573;
    public static final int abs__list_selector_holo_light = 2130837574;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837575;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837576;
    public static final int abs__progress_bg_holo_dark = 2130837577;
    public static final int abs__progress_bg_holo_light = 2130837578;
    public static final int abs__progress_horizontal_holo_dark = 2130837579;
    public static final int abs__progress_horizontal_holo_light = 2130837580;
    public static final int abs__progress_medium_holo = 2130837581;
    public static final int abs__progress_primary_holo_dark = 2130837582;
    public static final int abs__progress_primary_holo_light = 2130837583;
    public static final int abs__progress_secondary_holo_dark = 2130837584;
    public static final int abs__progress_secondary_holo_light = 2130837585;
    public static final int abs__search_dropdown_dark = 2130837586;
    public static final int abs__search_dropdown_light = 2130837587;
    public static final int abs__spinner_48_inner_holo = 2130837588;
    public static final int abs__spinner_48_outer_holo = 2130837589;
    public static final int abs__spinner_ab_default_holo_dark = 2130837590;
    public static final int abs__spinner_ab_default_holo_light = 2130837591;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837592;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837593;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837594;
    public static final int abs__spinner_ab_focused_holo_light = 2130837595;
    public static final int abs__spinner_ab_holo_dark = 2130837596;
    public static final int abs__spinner_ab_holo_light = 2130837597;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837598;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837599;
    /**
     * The abs__tab_* fields are a separate set from the unprefixed tab_* fields above, with their
     * own values 600 to 604.
     */
    public static final int abs__tab_indicator_ab_holo = 2130837600;
    public static final int abs__tab_selected_focused_holo = 2130837601;
    public static final int abs__tab_selected_holo = 2130837602;
    public static final int abs__tab_selected_pressed_holo = 2130837603;
    public static final int abs__tab_unselected_pressed_holo = 2130837604;
    public static final int abs__textfield_search_default_holo_dark = 2130837605;
    public static final int abs__textfield_search_default_holo_light = 2130837606;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837607;
    public static final int abs__textfield_search_right_default_holo_light = 2130837608;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837609;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837610;
    public static final int abs__textfield_search_selected_holo_dark = 2130837611;
    public static final int abs__textfield_search_selected_holo_light = 2130837612;
    public static final int abs__textfield_searchview_holo_dark = 2130837613;
    public static final int abs__textfield_searchview_holo_light = 2130837614;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837615;
    public static final int abs__textfield_searchview_right_holo_light = 2130837616;
    public static final int abs__toast_frame = 2130837617;
    /**
     * This field holds 2130837774, the largest number here. It breaks the name order that its
     * neighbours keep, so its value cannot be predicted from its name the way the others can.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837774;

    /**
     * The ic_ fields here and the ic_ blank finals share one numeric run from 2130837719
     * (ic_action_refresh) to 2130837753 (ic_shout_bar_new). ic_launcher at 742 is assigned in the
     * static block between ic_content_up_dark (741) and ic_map_location_selected (743).
     */
    public static final int ic_shout_bar_new = 2130837753;
    public static final int ic_map_location_selected = 2130837743;
    public static final int ic_menu_moreoverflow = 2130837747;
    public static final int ic_action_refresh = 2130837719;
    /**
     * The four plusone sizes follow name order, not size order: medium 749, small 750, standard
     * 751, tall 752.
     */
    public static final int ic_plusone_tall_off_client = 2130837752;
    public static final int ic_content_share = 2130837738;
    public static final int ic_content_comment_big = 2130837722;
    public static final int ic_content_like_big = 2130837729;
    public static final int ic_content_comment_small = 2130837724;
    public static final int ic_content_like_small = 2130837731;
    public static final int ic_menu_camera = 2130837744;
    public static final int ic_content_dotted = 2130837725;
    public static final int ic_content_tshirt = 2130837740;
    public static final int ic_content_go = 2130837728;
    public static final int ic_content_time = 2130837739;
    public static final int ic_content_save = 2130837737;
    public static final int ic_menu_like = 2130837746;
    public static final int ic_plusone_standard_off_client = 2130837751;
    public static final int ic_plusone_medium_off_client = 2130837749;
    public static final int ic_plusone_small_off_client = 2130837750;
    public static final int ic_content_folder = 2130837727;
    public static final int ic_content_add_small = 2130837721;
    public static final int ic_content_add_big = 2130837720;
    public static final int ic_menu_search = 2130837748;
    public static final int ic_menu_launcher = 2130837745;

    /**
     * The 24 common_signin_btn_ fields take the contiguous range 2130837661 to 2130837684. The
     * icon group comes first because icon sorts before text.
     */
    public static final int common_signin_btn_icon_dark = 2130837661;
    public static final int common_signin_btn_icon_disabled_dark = 2130837662;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837663;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837664;
    public static final int common_signin_btn_icon_disabled_light = 2130837665;
    public static final int common_signin_btn_icon_focus_dark = 2130837666;
    public static final int common_signin_btn_icon_focus_light = 2130837667;
    public static final int common_signin_btn_icon_light = 2130837668;

    /**
     * normal and pressed fit between light (668) and the text group (673) as 669 to 672.
     */
    public static final int common_signin_btn_icon_normal_dark = 2130837669;
    public static final int common_signin_btn_icon_normal_light = 2130837670;
    public static final int common_signin_btn_icon_pressed_dark = 2130837671;
    public static final int common_signin_btn_icon_pressed_light = 2130837672;

    /**
     * The text variants repeat the layout of the icon variants twelve numbers higher. For example
     * common_signin_btn_icon_dark is 661 and common_signin_btn_text_dark is 673.
     */
    public static final int common_signin_btn_text_dark = 2130837673;
    public static final int common_signin_btn_text_disabled_dark = 2130837674;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837675;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837676;
    public static final int common_signin_btn_text_disabled_light = 2130837677;
    public static final int common_signin_btn_text_focus_dark = 2130837678;

    public static final int common_signin_btn_text_focus_light = 2130837679;
    public static final int common_signin_btn_text_light = 2130837680;
    public static final int common_signin_btn_text_normal_dark = 2130837681;
    public static final int common_signin_btn_text_normal_light = 2130837682;
    public static final int common_signin_btn_text_pressed_dark = 2130837683;
    public static final int common_signin_btn_text_pressed_light = 2130837684;

    static {
        // Runs once, at the first use of a blank-final or alias field. Java runs static
        // initializers in textual order, so every assignment here has happened before the alias
        // declarations below read the values.
        ab_back_icon = 2130837504;
        ab_menu_icon = 2130837505;
        actionbar_background = 2130837618;
        avatar = 2130837623;
        // Consecutive from 2130837686 to 2130837695 in name order: e0, e1, e12, e2, e3, e4, e5,
        // e6, e8, e9.
        e0 = 2130837686;
        e1 = 2130837687;
        e12 = 2130837688;
        e2 = 2130837689;
        e3 = 2130837690;
        e4 = 2130837691;
        e5 = 2130837692;
        e6 = 2130837693;
        e8 = 2130837694;
        e9 = 2130837695;
        // ic_content_none (734) lies between next (732, 733 for its dark form) and prev (735),
        // matching name order.
        ic_content_next = 2130837732;
        ic_content_none = 2130837734;
        ic_content_prev = 2130837735;
        ic_launcher = 2130837742;
        // shout_callout is the last assignment. Any new blank final added above also needs exactly
        // one assignment in this block.
        shout_callout = 2130837763;
    }

    /**
     * Match event icons, named by event kind. They point at the e-set, so they are declared after
     * the static block that assigns it. Kinds 7, 10 and 11 have no icon of their own.
     */
    public static final int matchIcon = e0;
    /**
     * Each alias copies a value that is not a compile-time constant, so the alias is not one
     * either and is resolved at run time. For example goalIcon reads e1 and holds 2130837687.
     */
    public static final int goalIcon = e1;
    public static final int ownGoalIcon = e2;
    public static final int penaltyGoalIcon = e3;
    /**
     * yellowCardIcon takes e4 (2130837691) and redCardIcon takes e5 (2130837692).
     */
    public static final int yellowCardIcon = e4;
    public static final int redCardIcon = e5;
    public static final int doubleWarningIcon = e6;
    /**
     * getsOutIcon reads e8 (2130837694) and getsInIcon reads e9 (2130837695), so the gap at e7
     * does not shift these values.
     */
    public static final int getsOutIcon = e8;
    public static final int getsInIcon = e9;
    /**
     * assistIcon reads e12, so it holds 2130837688, a lower value than penaltyGoalIcon (e3,
     * 2130837690). Any code that orders icons by their values would put assistIcon before goals
     * from penalties.
     */
    public static final int assistIcon = e12;
}
