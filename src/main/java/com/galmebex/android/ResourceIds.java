/*
 * Gives each of 286 names a distinct int constant, and together they cover every value from
 * 2131034112 to 2131034397 exactly once, a range that no other resource class here overlaps.
 * Fields are declared mostly in name order, with uppercase names first and the com_facebook_ and
 * abs__ groups appended at the end, so declaration order says nothing about numeric order. Because
 * they are static final int literals, Java inlines them into callers. They can also serve as
 * switch case labels without duplicate-label errors among themselves.
 */
package com.galmebex.android;

/**
 * Thirteen simple names here also exist in LayoutResources, and albums and photos also exist in
 * StringResources, always with different values. For example, search is 2131034364 here and
 * 2130903126 there, so qualify by class rather than static-importing several of these classes
 * together.
 */
public final class ResourceIds {
    /**
     * ImageViewHome and TextViewPosition lead the list because uppercase letters sort before
     * lowercase ones; their values, 2131034342 and 2131034177, lie far apart, so declaration order
     * and numeric order are independent.
     */
    public static final int ImageViewHome = 2131034342;
    public static final int TextViewPosition = 2131034177;
    public static final int accept = 2131034362;
    public static final int adView = 2131034240;
    public static final int against = 2131034202;
    public static final int album = 2131034303;
    public static final int albums = 2131034300;
    public static final int answer = 2131034333;
    public static final int answers = 2131034331;
    public static final int author = 2131034323;
    public static final int avatar = 2131034228;
    public static final int away = 2131034275;
    public static final int awayName = 2131034256;
    public static final int awayNumber = 2131034257;
    public static final int background = 2131034386;
    public static final int bar = 2131034334;
    public static final int birthday = 2131034361;
    public static final int board = 2131034270;
    public static final int body = 2131034230;
    public static final int buttonBet = 2131034285;
    public static final int buttonLogin = 2131034374;
    public static final int buttonMatch = 2131034284;
    public static final int buttonSendBet = 2131034347;
    public static final int buttonViewMyBets = 2131034350;
    public static final int by = 2131034322;
    public static final int checkBoxTeam = 2131034329;
    public static final int classificationHeader = 2131034193;
    public static final int comment = 2131034226;
    public static final int comments = 2131034231;
    public static final int commentsFragment = 2131034306;
    public static final int competition = 2131034192;
    public static final int container = 2131034203;
    public static final int content = 2131034298;
    public static final int count = 2131034304;
    public static final int date = 2131034290;
    public static final int datetime = 2131034232;
    public static final int day = 2131034187;
    public static final int delete = 2131034394;
    public static final int description = 2131034384;
    public static final int disableHome = 2131034127;
    public static final int download_multimedia = 2131034310;
    public static final int drawn = 2131034199;
    public static final int editTextAway = 2131034345;
    public static final int editTextHome = 2131034343;
    public static final int edit_query = 2131034163;
    public static final int email = 2131034355;
    public static final int empty = 2131034190;
    public static final int event = 2131034287;
    public static final int favorites = 2131034380;
    public static final int favoritesList = 2131034381;
    public static final int female = 2131034360;
    public static final int footer = 2131034234;
    public static final int footer_shouts = 2131034251;
    public static final int fragmentSlidingMenu = 2131034370;
    public static final int fragment_container = 2131034268;
    public static final int frameLayoutBet = 2131034339;
    public static final int frameLayoutBetContainer = 2131034338;
    public static final int frameLayoutButtonViewMyBets = 2131034349;
    public static final int fullscreen = 2131034137;
    public static final int gallery = 2131034302;
    public static final int gender = 2131034358;
    public static final int grid = 2131034233;
    public static final int header = 2131034288;
    public static final int home = 2131034273;
    /**
     * homeAsUp, useLogo, showHome, showTitle, showCustom and disableHome hold the six consecutive
     * values 2131034122 to 2131034127, although they are declared in scattered positions.
     */
    public static final int homeAsUp = 2131034124;
    public static final int homeName = 2131034254;
    public static final int homeNumber = 2131034253;
    /**
     * satellite, terrain and hybrid take 2131034116, 2131034117 and 2131034118 in that numeric
     * order.
     */
    public static final int hybrid = 2131034118;
    public static final int image = 2131034315;
    public static final int imageView = 2131034328;
    /**
     * TextViewPosition, imageViewAvatar, textViewUserName and textViewTotalPoints are 2131034177
     * to 2131034180, and the badge, match and bets fields continue the run up to textViewPoints at
     * 2131034185.
     */
    public static final int imageViewAvatar = 2131034178;
    public static final int imageViewAway = 2131034346;
    public static final int imageViewBadgeAway = 2131034183;
    public static final int imageViewBadgeHome = 2131034181;
    public static final int imageViewBetFrameBg = 2131034340;
    public static final int imageViewDisclosure = 2131034326;
    public static final int imageViewMatch1 = 2131034277;
    public static final int imageViewRowButton = 2131034351;
    public static final int imageViewSlidingMenuHeaderAvatar = 2131034376;
    public static final int imageViewTeamAway = 2131034282;
    public static final int imageViewTeamHome = 2131034278;
    public static final int indicator = 2131034271;
    public static final int insertShout = 2131034235;
    public static final int items = 2131034301;
    /**
     * large (2131034114) is one of the three lowest values, together with small (2131034112) and
     * normal (2131034113); none follows at 2131034115.
     */
    public static final int large = 2131034114;
    public static final int launcher = 2131034239;
    public static final int layoutContainer = 2131034176;
    public static final int layoutHeader = 2131034373;
    public static final int layoutMain = 2131034175;
    /**
     * layoutMatch1, imageViewMatch1, imageViewTeamHome, textViewTeamHome, textViewMatchStatus,
     * textViewMatchResult, imageViewTeamAway and textViewTeamAway take 2131034276 to 2131034283 in
     * that order.
     */
    public static final int layoutMatch1 = 2131034276;
    public static final int layoutSlidingMenuHeaderInfo = 2131034375;
    public static final int left = 2131034134;
    public static final int like = 2131034324;
    public static final int linearLayoutBetSection = 2131034337;
    public static final int linearLayoutMain = 2131034336;
    public static final int list = 2131034189;
    public static final int listMode = 2131034120;
    public static final int listView = 2131034320;
    public static final int listViewNews = 2131034244;
    public static final int login = 2131034392;
    /**
     * login_button (2131034261) is distinct from com_facebook_usersettingsfragment_login_button
     * (2131034224) and from login (2131034392). login_username, login_password, login_login,
     * new_user_register and login_register fill 2131034263 to 2131034267.
     */
    public static final int login_button = 2131034261;
    public static final int login_login = 2131034265;
    public static final int login_password = 2131034264;
    public static final int login_register = 2131034267;
    public static final int login_username = 2131034263;
    public static final int logout = 2131034393;
    public static final int lost = 2131034200;
    public static final int mainLayout = 2131034321;
    public static final int main_ui_container = 2131034260;
    public static final int male = 2131034359;
    public static final int map = 2131034369;
    public static final int margin = 2131034136;
    public static final int match_board_status_1 = 2131034242;
    public static final int match_board_status_2 = 2131034243;
    public static final int minute = 2131034286;
    public static final int name = 2131034294;
    public static final int new_user_register = 2131034266;
    public static final int news_share = 2131034395;
    public static final int next = 2131034188;
    public static final int nick = 2131034354;
    public static final int none = 2131034115;
    public static final int normal = 2131034113;
    /**
     * The three number_ fields decrease by one down the declaration order: 2131034314, 2131034313,
     * 2131034312.
     */
    public static final int number_comments = 2131034314;
    public static final int number_likes = 2131034313;
    public static final int number_likes_and_coments = 2131034312;
    public static final int pager = 2131034272;
    public static final int password = 2131034269;
    /**
     * password1 and password2 are 2131034356 and 2131034357, while password is the separate value
     * 2131034269, so the three are not interchangeable.
     */
    public static final int password1 = 2131034356;
    public static final int password2 = 2131034357;
    public static final int percent = 2131034335;
    public static final int photo = 2131034325;
    public static final int photos = 2131034296;
    public static final int photosFragment = 2131034246;
    public static final int photosHeader = 2131034245;
    public static final int pick_photo = 2131034389;
    public static final int pick_video = 2131034391;
    public static final int picker_subtitle = 2131034219;
    public static final int play = 2131034316;
    public static final int played = 2131034197;
    public static final int players = 2131034292;
    public static final int points = 2131034196;
    public static final int position = 2131034194;
    public static final int previous = 2131034186;
    public static final int progress = 2131034191;
    public static final int progressBar = 2131034249;
    public static final int progressBar1 = 2131034238;
    public static final int question = 2131034330;
    public static final int records = 2131034295;
    /**
     * register (2131034363) closes a run that starts at surname (2131034353) and passes through
     * nick, email, password1, password2, gender, male, female, birthday and accept, one value
     * each.
     */
    public static final int register = 2131034363;
    public static final int result = 2131034274;
    public static final int right = 2131034135;
    public static final int satellite = 2131034116;
    public static final int scored = 2131034201;
    public static final int scrollView = 2131034241;
    public static final int search = 2131034364;
    public static final int searchList = 2131034382;
    public static final int secondary = 2131034297;
    public static final int secondaryProgress = 2131034387;
    public static final int selected_view = 2131034138;
    public static final int send = 2131034227;
    public static final int separator = 2131034293;
    public static final int separator_image = 2131034262;
    public static final int share_multimedia = 2131034309;
    public static final int shield = 2131034383;
    public static final int shout = 2131034397;
    /**
     * The four shout_ fields are 2131034365 to 2131034368, while shout itself holds the highest
     * value, 2131034397, and shouts is 2131034252.
     */
    public static final int shout_image_avatar = 2131034365;
    public static final int shout_logged_user_name = 2131034366;
    public static final int shout_site_name = 2131034367;
    public static final int shout_text = 2131034368;
    public static final int shouts = 2131034252;
    public static final int showCustom = 2131034126;
    public static final int showHome = 2131034123;
    public static final int showTitle = 2131034125;
    public static final int slidingmenumain = 2131034379;
    public static final int small = 2131034112;
    public static final int splash_ad = 2131034236;
    public static final int stadium = 2131034289;
    public static final int subalbums = 2131034299;
    public static final int surname = 2131034353;
    public static final int tabMode = 2131034121;
    public static final int take_photo = 2131034388;
    public static final int take_video = 2131034390;
    /**
     * position, team, points, played, win, drawn, lost, scored and against run from 2131034194 to
     * 2131034202 in that numeric order, not in the name order used for declaration.
     */
    public static final int team = 2131034195;
    public static final int terrain = 2131034117;
    public static final int textView = 2131034258;
    public static final int textView1 = 2131034344;
    public static final int textViewBets = 2131034184;
    public static final int textViewClassificationTitle = 2131034352;
    public static final int textViewDate = 2131034341;
    public static final int textViewHeaderBets = 2131034318;
    public static final int textViewHeaderMatch = 2131034317;
    public static final int textViewHeaderPoints = 2131034319;
    public static final int textViewMatch = 2131034182;
    public static final int textViewMatchResult = 2131034281;
    public static final int textViewMatchStatus = 2131034280;
    public static final int textViewNoBet = 2131034348;
    public static final int textViewNoContent = 2131034250;
    public static final int textViewPoints = 2131034185;
    public static final int textViewSlidingMenuGroupHeader = 2131034371;
    public static final int textViewSlidingMenuHeaderSubTitle = 2131034378;
    public static final int textViewSlidingMenuHeaderTitle = 2131034377;
    public static final int textViewSlidingMenuItem = 2131034372;
    public static final int textViewTeamAway = 2131034283;
    public static final int textViewTeamHome = 2131034279;
    public static final int textViewTitle = 2131034259;
    public static final int textViewTitleGoalNotifications = 2131034327;
    public static final int textViewTotalPoints = 2131034180;
    public static final int textViewUserName = 2131034179;
    public static final int title = 2131034305;
    public static final int title_multimedia = 2131034308;
    public static final int toolbar = 2131034225;
    public static final int triangle = 2131034139;
    public static final int tv = 2131034291;
    public static final int underline = 2131034140;
    public static final int update = 2131034396;
    public static final int upload = 2131034385;
    public static final int upper_toolbar = 2131034307;
    public static final int useLogo = 2131034122;
    public static final int user = 2131034229;
    public static final int videosFragment = 2131034248;
    public static final int videosHeader = 2131034247;
    public static final int view1 = 2131034255;
    public static final int vote = 2131034332;
    public static final int votes = 2131034311;
    public static final int whiteBoard = 2131034237;
    /**
     * wrap_content is declared just before win but holds 2131034119, which lies between hybrid and
     * listMode.
     */
    public static final int wrap_content = 2131034119;
    public static final int win = 2131034198;
    /**
     * The 20 com_facebook_ fields, together with picker_subtitle at 2131034219 declared earlier in
     * the list, fill 2131034204 to 2131034224. com_facebook_picker_list_view, the lowest at
     * 2131034204, is declared near the end of the group.
     */
    public static final int com_facebook_picker_checkbox = 2131034208;
    public static final int com_facebook_picker_checkbox_stub = 2131034212;
    public static final int com_facebook_picker_image = 2131034209;
    public static final int com_facebook_picker_profile_pic_stub = 2131034210;
    public static final int com_facebook_picker_title = 2131034211;
    public static final int com_facebook_picker_list_section_header = 2131034213;
    public static final int com_facebook_picker_top_bar = 2131034214;
    public static final int com_facebook_picker_done_button = 2131034215;
    public static final int com_facebook_picker_divider = 2131034216;
    public static final int com_facebook_picker_title_bar_stub = 2131034217;
    public static final int com_facebook_picker_title_bar = 2131034218;
    public static final int com_facebook_search_bar_view = 2131034220;
    public static final int com_facebook_picker_search_text = 2131034221;
    public static final int com_facebook_usersettingsfragment_logo_image = 2131034222;
    public static final int com_facebook_usersettingsfragment_profile_name = 2131034223;
    public static final int com_facebook_usersettingsfragment_login_button = 2131034224;
    public static final int com_facebook_picker_list_view = 2131034204;
    public static final int com_facebook_picker_row_activity_circle = 2131034207;
    public static final int com_facebook_picker_activity_circle = 2131034205;
    public static final int com_facebook_login_activity_progress_bar = 2131034206;
    /**
     * The 39 abs__ fields fall within 2131034128 to 2131034174 but share that stretch with left,
     * right, margin, fullscreen, selected_view, triangle and underline (2131034134 to 2131034140)
     * and with edit_query (2131034163).
     */
    public static final int abs__action_mode_bar = 2131034162;
    public static final int abs__action_bar = 2131034157;
    public static final int abs__action_bar_container = 2131034156;
    public static final int abs__action_menu_presenter = 2131034131;
    public static final int abs__action_mode_bar_stub = 2131034161;
    public static final int abs__action_mode_close_button = 2131034145;
    public static final int abs__action_bar_title = 2131034141;
    public static final int abs__action_bar_subtitle = 2131034142;
    public static final int abs__action_menu_divider = 2131034130;
    public static final int abs__activity_chooser_view_content = 2131034146;
    public static final int abs__expand_activities_button = 2131034147;
    public static final int abs__image = 2131034148;
    public static final int abs__default_activity_button = 2131034149;
    public static final int abs__list_item = 2131034150;
    public static final int abs__icon = 2131034151;
    public static final int abs__title = 2131034152;
    public static final int abs__checkbox = 2131034153;
    public static final int abs__radio = 2131034154;
    public static final int abs__shortcut = 2131034155;
    public static final int abs__action_context_bar = 2131034158;
    public static final int abs__textButton = 2131034144;
    public static final int abs__imageButton = 2131034143;
    public static final int abs__search_bar = 2131034164;
    public static final int abs__content = 2131034159;
    public static final int abs__split_action_bar = 2131034160;
    public static final int abs__submit_area = 2131034172;
    public static final int abs__search_badge = 2131034165;
    public static final int abs__search_button = 2131034166;
    public static final int abs__search_edit_frame = 2131034167;
    public static final int abs__search_plate = 2131034169;
    public static final int abs__search_src_text = 2131034170;
    public static final int abs__search_mag_icon = 2131034168;
    public static final int abs__search_close_btn = 2131034171;
    public static final int abs__search_go_btn = 2131034173;
    public static final int abs__search_voice_btn = 2131034174;
    /**
     * abs__home and abs__up hold 2131034128 and 2131034129, the lowest abs__ values, even though
     * they are declared near the end. abs__home differs from both home (2131034273) and homeAsUp
     * (2131034124).
     */
    public static final int abs__home = 2131034128;
    public static final int abs__up = 2131034129;
    public static final int abs__progress_circular = 2131034132;
    /**
     * abs__progress_horizontal, 2131034133, is the last field declared but not the highest value,
     * which is shout at 2131034397.
     */
    public static final int abs__progress_horizontal = 2131034133;
}
