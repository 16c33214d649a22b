/*
 * Groups fixed int values into five nested holder classes, one for each kind named by the class:
 * string, layout, id, drawable and color. Other code then refers to a number by field name instead
 * of by literal. No logic runs here; the only behaviour is Java class initialization. A few fields
 * in each holder are assigned in a static block rather than at declaration, and that changes how
 * callers compile against them. Each holder draws its values from its own numeric band, and no two
 * bands overlap. Within a holder, values rise in declaration order, counting the block-assigned
 * fields where they are declared.
 */
package com.solrivo.moreapps;

/**
 * Outer holder, final so it cannot be subclassed. It declares nothing of its own beyond the nested
 * classes, so callers always go through a nested class name, as in
 * AppResources.IdResources.appName.
 */
public final class AppResources {

    /**
     * String values, all within the band 2131558400 to 2131558519. A field given a value on its
     * declaration is a compile-time constant that the compiler copies into every class that reads
     * it. Changing such a number here therefore has no effect on those readers until they are
     * recompiled as well.
     */
    public static final class StringResources {
        /**
         * The first 31 fields run without a break from 2131558400 to 2131558430, one higher per
         * field. The run stops before the block-assigned fields, so no caller should derive a
         * neighbour's value by adding an offset.
         */
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_home_description_format = 2131558401;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;
        public static final int abc_action_bar_up_description = 2131558403;
        public static final int abc_action_menu_overflow_description = 2131558404;
        public static final int abc_action_mode_done = 2131558405;
        public static final int abc_activity_chooser_view_see_all = 2131558406;
        public static final int abc_activitychooserview_choose_application = 2131558407;
        public static final int abc_capital_off = 2131558408;
        public static final int abc_capital_on = 2131558409;

        /**
         * Continues the same unbroken run: body_1 takes 2131558410 and title takes 2131558421,
         * twelve consecutive values.
         */
        public static final int abc_font_family_body_1_material = 2131558410;
        public static final int abc_font_family_body_2_material = 2131558411;
        public static final int abc_font_family_button_material = 2131558412;
        public static final int abc_font_family_caption_material = 2131558413;
        public static final int abc_font_family_display_1_material = 2131558414;
        public static final int abc_font_family_display_2_material = 2131558415;
        public static final int abc_font_family_display_3_material = 2131558416;
        public static final int abc_font_family_display_4_material = 2131558417;
        public static final int abc_font_family_headline_material = 2131558418;
        public static final int abc_font_family_menu_material = 2131558419;
        public static final int abc_font_family_subhead_material = 2131558420;
        public static final int abc_font_family_title_material = 2131558421;

        /**
         * Closes the run at 2131558430 with abc_toolbar_collapse_description. The next value in
         * numeric order, set in the static block, is 2131558432, two higher rather than one.
         */
        public static final int abc_search_hint = 2131558422;
        public static final int abc_searchview_description_clear = 2131558423;
        public static final int abc_searchview_description_query = 2131558424;
        public static final int abc_searchview_description_search = 2131558425;
        public static final int abc_searchview_description_submit = 2131558426;
        public static final int abc_searchview_description_voice = 2131558427;
        public static final int abc_shareactionprovider_share_with = 2131558428;
        public static final int abc_shareactionprovider_share_with_application = 2131558429;
        public static final int abc_toolbar_collapse_description = 2131558430;
        /**
         * Declared without a value and set in the static block, so unlike its neighbours it is not
         * a constant expression. It cannot serve as a switch case label or an annotation element.
         * Every read loads it at run time, after StringResources has been initialized.
         */
        public static final int appButtonGetIt;
        /**
         * Handled the same way as appButtonGetIt; its value, 2131558433, is one above that
         * field's.
         */
        public static final int appButtonInstalled;
        /**
         * Jumps from 2131558433 to 2131558448, a step of 15, which shows that fields adjacent in
         * declaration are not always adjacent in value.
         */
        public static final int free = 2131558448;
        /**
         * Three consecutive values, 2131558493 to 2131558495. moreAppsTitle shares its name with a
         * field in IdResources that holds a different number, 2131296391, so the enclosing class
         * name must be written to select the right one.
         */
        public static final int moreAppsBlockedPackages = 2131558493;
        public static final int moreAppsTitle = 2131558494;
        public static final int moreAppsUrl = 2131558495;
        /**
         * The last two string values, 2131558518 and 2131558519, form the top of this holder's
         * band.
         */
        public static final int search_menu_title = 2131558518;
        public static final int status_bar_notification_info_overflow = 2131558519;

        static {
            // Java's definite-assignment rule requires each blank static final to be assigned
            // exactly once here. Removing an assignment or adding a second one to the same field
            // is a compile error. The block runs once, when StringResources is first initialized,
            // for example on the first read of appButtonGetIt. Reading only inlined constants such
            // as free does not by itself run it.
            appButtonGetIt = 2131558432;
            appButtonInstalled = 2131558433;
        }
    }
    /**
     * Layout values in the band 2131427328 to 2131427414. The same split holds as in
     * StringResources: inlined constants plus two fields assigned in the static block.
     */
    public static final class LayoutResources {
        /**
         * Opens the run at 2131427328; the nine fields down to abc_activity_chooser_view_list_item
         * take 2131427328 to 2131427336 in order.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;

        /**
         * The run continues unbroken from 2131427337 to 2131427354 at abc_select_dialog_material.
         */
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_alert_dialog_title_material = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        /**
         * This field and list_item are set in the static block below, to 2131427356 and
         * 2131427379, so reads of them are run-time field loads rather than inlined numbers. This
         * list_item is a different number from IdResources.list_item, 2131296350; only the names
         * match.
         */
        public static final int activity_moreapps;
        public static final int list_item;
        /**
         * Resumes at 2131427395, above both block-assigned values, which keeps the ascending order
         * intact.
         */
        public static final int notification_action = 2131427395;
        public static final int notification_action_tombstone = 2131427396;

        /**
         * Consecutive values from 2131427397 to 2131427409 cover the notification media and
         * template fields.
         */
        public static final int notification_media_action = 2131427397;
        public static final int notification_media_cancel_action = 2131427398;
        public static final int notification_template_big_media = 2131427399;
        public static final int notification_template_big_media_custom = 2131427400;
        public static final int notification_template_big_media_narrow = 2131427401;
        public static final int notification_template_big_media_narrow_custom = 2131427402;
        public static final int notification_template_custom_big = 2131427403;
        public static final int notification_template_icon_group = 2131427404;
        public static final int notification_template_lines_media = 2131427405;
        public static final int notification_template_media = 2131427406;
        public static final int notification_template_media_custom = 2131427407;
        public static final int notification_template_part_chronometer = 2131427408;
        public static final int notification_template_part_time = 2131427409;
        /**
         * Steps from 2131427409 to 2131427411, two higher, then runs one by one up to 2131427414,
         * the highest layout value.
         */
        public static final int select_dialog_item_material = 2131427411;
        public static final int select_dialog_multichoice_material = 2131427412;
        public static final int select_dialog_singlechoice_material = 2131427413;
        public static final int support_simple_spinner_dropdown_item = 2131427414;

        static {
            // Assigns the two layout blank finals exactly once, when LayoutResources is first
            // initialized. A read of activity_moreapps or list_item triggers this block; a read of
            // an inlined field does not.
            activity_moreapps = 2131427356;
            list_item = 2131427379;
        }
    }
    /**
     * Id values in the band 2131296256 to 2131296518, the largest holder here. Five fields are
     * assigned in the static block: appDescription, appImage, appName, moreAppsTitle and runApp.
     */
    public static final class IdResources {
        /**
         * Twenty consecutive values open the holder, from 2131296256 for action0 to 2131296275 for
         * activity_chooser_view_content.
         */
        public static final int action0 = 2131296256;
        public static final int action_bar = 2131296257;
        public static final int action_bar_activity_content = 2131296258;
        public static final int action_bar_container = 2131296259;
        public static final int action_bar_root = 2131296260;
        public static final int action_bar_spinner = 2131296261;
        public static final int action_bar_subtitle = 2131296262;
        public static final int action_bar_title = 2131296263;
        public static final int action_container = 2131296264;
        public static final int action_context_bar = 2131296265;
        public static final int action_divider = 2131296266;
        public static final int action_image = 2131296267;
        public static final int action_menu_divider = 2131296268;
        public static final int action_menu_presenter = 2131296269;
        public static final int action_mode_bar = 2131296270;
        public static final int action_mode_bar_stub = 2131296271;
        public static final int action_mode_close_button = 2131296272;
        public static final int action_text = 2131296273;
        public static final int actions = 2131296274;
        public static final int activity_chooser_view_content = 2131296275;

        /**
         * add and alertTitle continue at 2131296276 and 2131296277; always then takes 2131296279,
         * two above alertTitle.
         */
        public static final int add = 2131296276;
        public static final int alertTitle = 2131296277;
        public static final int always = 2131296279;
        /**
         * These three are block-assigned to 2131296280, 2131296281 and 2131296282, which places
         * them between always and beginning in numeric order. As blank finals they are not
         * constant expressions and cannot be switch case labels.
         */
        public static final int appDescription;
        public static final int appImage;
        public static final int appName;
        /**
         * Values from here are not always one apart: beginning is 2131296285, bold 2131296286,
         * bottom 2131296287, and then buttonPanel jumps to 2131296289.
         */
        public static final int beginning = 2131296285;
        public static final int bold = 2131296286;
        public static final int bottom = 2131296287;
        public static final int buttonPanel = 2131296289;
        public static final int cancel_action = 2131296291;
        public static final int checkbox = 2131296296;
        public static final int chronometer = 2131296297;
        public static final int collapseActionView = 2131296300;
        public static final int contentPanel = 2131296301;
        public static final int custom = 2131296304;
        public static final int customPanel = 2131296305;
        public static final int decor_content_parent = 2131296309;
        public static final int default_activity_button = 2131296311;
        public static final int disableHome = 2131296319;
        public static final int edit_query = 2131296320;
        public static final int end = 2131296321;
        public static final int end_padder = 2131296322;
        public static final int expand_activities_button = 2131296326;

        /**
         * expanded_menu, 2131296327, directly follows expand_activities_button at 2131296326; home
         * then jumps to 2131296334.
         */
        public static final int expanded_menu = 2131296327;
        public static final int home = 2131296334;
        public static final int homeAsUp = 2131296335;
        public static final int icon = 2131296337;
        public static final int icon_group = 2131296338;
        public static final int ifRoom = 2131296339;
        public static final int image = 2131296340;
        public static final int info = 2131296341;
        public static final int italic = 2131296342;
        public static final int light = 2131296346;
        public static final int line1 = 2131296347;
        public static final int line3 = 2131296348;
 
        public static final int listMode = 2131296349;
        /**
         * Same name as LayoutResources.list_item but a different number, 2131296350 against
         * 2131427379, so code that uses both holders must keep the class prefix.
         */
        public static final int list_item = 2131296350;
        public static final int media_actions = 2131296385;
        public static final int medium = 2131296386;
        public static final int middle = 2131296387;
        /**
         * Block-assigned to 2131296391, between middle at 2131296387 and multiply at 2131296392.
         * It is distinct from StringResources.moreAppsTitle, which holds 2131558494.
         */
        public static final int moreAppsTitle;
        public static final int multiply = 2131296392;
 
        /**
         * never, none and normal are consecutive, 2131296399 to 2131296401.
         */
        public static final int never = 2131296399;
        public static final int none = 2131296400;
        public static final int normal = 2131296401;
        public static final int notification_background = 2131296403;
        public static final int notification_main_column = 2131296404;
        public static final int notification_main_column_container = 2131296405;
 
        /**
         * parentPanel is 2131296411; the two progress fields follow at 2131296413 and 2131296414.
         */
        public static final int parentPanel = 2131296411;
        public static final int progress_circular = 2131296413;

        public static final int progress_horizontal = 2131296414;
        public static final int radio = 2131296415;
 
        public static final int right_icon = 2131296419;
        public static final int right_side = 2131296420;

        /**
         * The 25 fields from roboto to roboto_thin_italic take consecutive values 2131296421 to
         * 2131296445, in declaration order.
         */
        public static final int roboto = 2131296421;
        public static final int roboto_black = 2131296422;
        public static final int roboto_black_italic = 2131296423;
        public static final int roboto_bold = 2131296424;
        public static final int roboto_bold_italic = 2131296425;
        public static final int roboto_condensed = 2131296426;
        public static final int roboto_condensed_bold = 2131296427;
        public static final int roboto_condensed_bold_italic = 2131296428;
        public static final int roboto_condensed_italic = 2131296429;
        public static final int roboto_condensed_light = 2131296430;
        public static final int roboto_condensed_light_italic = 2131296431;
        public static final int roboto_condensed_regular = 2131296432;
        public static final int roboto_italic = 2131296433;
        public static final int roboto_light = 2131296434;
        public static final int roboto_light_italic = 2131296435;
        public static final int roboto_medium = 2131296436;
        public static final int roboto_medium_italic = 2131296437;
        public static final int roboto_regular = 2131296438;
        public static final int roboto_slab = 2131296439;
        public static final int roboto_slab_bold = 2131296440;
        public static final int roboto_slab_light = 2131296441;
        public static final int roboto_slab_regular = 2131296442;
        public static final int roboto_slab_thin = 2131296443;
        public static final int roboto_thin = 2131296444;
        public static final int roboto_thin_italic = 2131296445;
        /**
         * Block-assigned to 2131296446, the number right after roboto_thin_italic, so ascending
         * order holds across this blank final.
         */
        public static final int runApp;
        public static final int screen = 2131296448;

        /**
         * The scroll fields take 2131296450 to 2131296452, starting two above screen at
         * 2131296448.
         */
        public static final int scrollIndicatorDown = 2131296450;
        public static final int scrollIndicatorUp = 2131296451;
        public static final int scrollView = 2131296452;
 
        /**
         * The ten search fields run consecutively from 2131296454 to 2131296463.
         * select_dialog_listview through showTitle continue the same run to 2131296468.
         */
        public static final int search_badge = 2131296454;
        public static final int search_bar = 2131296455;
        public static final int search_button = 2131296456;
        public static final int search_close_btn = 2131296457;
        public static final int search_edit_frame = 2131296458;
        public static final int search_go_btn = 2131296459;
        public static final int search_mag_icon = 2131296460;
        public static final int search_plate = 2131296461;
        public static final int search_src_text = 2131296462;
        public static final int search_voice_btn = 2131296463;
        public static final int select_dialog_listview = 2131296464;
        public static final int shortcut = 2131296465;
        public static final int showCustom = 2131296466;
        public static final int showHome = 2131296467;
        public static final int showTitle = 2131296468;
 
        /**
         * spacer through src_over run without a break from 2131296473 to 2131296477.
         */
        public static final int spacer = 2131296473;
        public static final int split_action_bar = 2131296474;
        public static final int src_atop = 2131296475;
        public static final int src_in = 2131296476;
        public static final int src_over = 2131296477;

        /**
         * status_bar_latest_event_content is 2131296479; submenuarrow and submit_area follow at
         * 2131296480 and 2131296481.
         */
        public static final int status_bar_latest_event_content = 2131296479;
        public static final int submenuarrow = 2131296480;
        public static final int submit_area = 2131296481;
 
        public static final int tabMode = 2131296483;
 
        /**
         * text through textSpacerNoTitle are consecutive, 2131296486 to 2131296489.
         */
        public static final int text = 2131296486;
        public static final int text2 = 2131296487;
        public static final int textSpacerNoButtons = 2131296488;
        public static final int textSpacerNoTitle = 2131296489;
 
        public static final int thin = 2131296493;
 
        /**
         * time, 2131296495, and the three title fields after it run up to 2131296498; top and
         * topPanel then jump to 2131296503 and 2131296504.
         */
        public static final int time = 2131296495;
        public static final int title = 2131296496;
        public static final int titleDividerNoCustom = 2131296497;
        public static final int title_template = 2131296498;
        public static final int top = 2131296503;
        public static final int topPanel = 2131296504;

        /**
         * ultra_bold, up and useLogo are consecutive, 2131296509 to 2131296511.
         */
        public static final int ultra_bold = 2131296509;
        public static final int up = 2131296510;
   
        public static final int useLogo = 2131296511;
 
        /**
         * The two highest id values, 2131296517 and 2131296518.
         */
        public static final int withText = 2131296517;
        public static final int wrap_content = 2131296518;

        static {
            // Assigns the five id blank finals exactly once, when IdResources is first
            // initialized. Reading any of them triggers this block; reading only inlined constants
            // such as action_bar does not.
            appDescription = 2131296280;
            appImage = 2131296281;
            appName = 2131296282;
            moreAppsTitle = 2131296391;
            runApp = 2131296446;
        }
    }
    /**
     * Drawable values in the band 2131230726 to 2131230878, with btn_more_app and
     * btn_more_installed as the two block-assigned fields.
     */
    public static final class DrawableResources {
        /**
         * Opens at 2131230726. The abc_ fields then step by one without a break all the way to
         * abc_vector_test at 2131230808, 83 values in all.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;

        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        /**
         * The static block sets this field to 2131230811 and btn_more_installed to 2131230812,
         * placing both between abc_vector_test and header. As non-constant fields they are loaded
         * at run time.
         */
        public static final int btn_more_app;
        public static final int btn_more_installed;
        /**
         * header, 2131230834, and item_list, 2131230853, are adjacent in declaration but far apart
         * in value.
         */
        public static final int header = 2131230834;
        public static final int item_list = 2131230853;

        /**
         * more_apps through moreapps_02 are consecutive, 2131230860 to 2131230864.
         */
        public static final int more_apps = 2131230860;
        public static final int moreapps1 = 2131230861;
        public static final int moreapps2 = 2131230862;
        public static final int moreapps_01 = 2131230863;
        public static final int moreapps_02 = 2131230864;
        /**
         * The twelve notification fields run consecutively from 2131230867 to 2131230878, the
         * highest value in this holder.
         */
        public static final int notification_action_background = 2131230867;
        public static final int notification_bg = 2131230868;
        public static final int notification_bg_low = 2131230869;
        public static final int notification_bg_low_normal = 2131230870;
        public static final int notification_bg_low_pressed = 2131230871;
        public static final int notification_bg_normal = 2131230872;
        public static final int notification_bg_normal_pressed = 2131230873;
        public static final int notification_icon_background = 2131230874;
        public static final int notification_template_icon_bg = 2131230875;
        public static final int notification_template_icon_low_bg = 2131230876;
        public static final int notification_tile_bg = 2131230877;
        public static final int notify_panel_notification_icon_bg = 2131230878;

        static {
            // Assigns the two drawable blank finals exactly once, during DrawableResources
            // initialization. Deleting either assignment stops the class from compiling.
            btn_more_app = 2131230811;
            btn_more_installed = 2131230812;
        }
    };
    /**
     * Color values in the band 2131099648 to 2131099810, with colorTitleDownloadedApp and
     * colorTitleMoreApps set in the static block.
     */
    public static final class ColorResources {
        /**
         * Twenty-seven consecutive values, 2131099648 to 2131099674, run from
         * abc_background_cache_hint_selector_material_dark through accent_material_light.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        public static final int abc_btn_colored_text_material = 2131099651;
        public static final int abc_color_highlight_material = 2131099652;
        public static final int abc_hint_foreground_material_dark = 2131099653;
        public static final int abc_hint_foreground_material_light = 2131099654;
        public static final int abc_input_method_navigation_guard = 2131099655;
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        public static final int abc_primary_text_material_dark = 2131099658;
        public static final int abc_primary_text_material_light = 2131099659;
        public static final int abc_search_url_text = 2131099660;
        public static final int abc_search_url_text_normal = 2131099661;
        public static final int abc_search_url_text_pressed = 2131099662;
        public static final int abc_search_url_text_selected = 2131099663;
        public static final int abc_secondary_text_material_dark = 2131099664;
        public static final int abc_secondary_text_material_light = 2131099665;
        public static final int abc_tint_btn_checkable = 2131099666;
        public static final int abc_tint_default = 2131099667;
        public static final int abc_tint_edittext = 2131099668;
        public static final int abc_tint_seek_thumb = 2131099669;
        public static final int abc_tint_spinner = 2131099670;
        public static final int abc_tint_switch_thumb = 2131099671;
        public static final int abc_tint_switch_track = 2131099672;
        public static final int accent_material_dark = 2131099673;
        public static final int accent_material_light = 2131099674;

        /**
         * The background fields take 2131099675 to 2131099678;
         * bright_foreground_disabled_material_dark then jumps to 2131099684.
         */
        public static final int background_floating_material_dark = 2131099675;
        public static final int background_floating_material_light = 2131099676;
        public static final int background_material_dark = 2131099677;
        public static final int background_material_light = 2131099678;
        public static final int bright_foreground_disabled_material_dark = 2131099684;
        public static final int bright_foreground_disabled_material_light = 2131099685;
        public static final int bright_foreground_inverse_material_dark = 2131099686;
        public static final int bright_foreground_inverse_material_light = 2131099687;
        public static final int bright_foreground_material_dark = 2131099688;
        public static final int bright_foreground_material_light = 2131099689;
        public static final int button_material_dark = 2131099690;
        public static final int button_material_light = 2131099691;
        /**
         * colorDesceMoreApps, 2131099694, and colorFreeMoreApps, 2131099695, are inlined
         * constants. The two colorTitle fields after them receive 2131099696 and 2131099697 from
         * the static block, making four numbers in a row.
         */
        public static final int colorDesceMoreApps = 2131099694;
        public static final int colorFreeMoreApps = 2131099695;
        /**
         * Blank final, so it cannot be a switch case label or annotation value; each read loads it
         * from ColorResources at run time.
         */
        public static final int colorTitleDownloadedApp;
        public static final int colorTitleMoreApps;
        /**
         * The dim fields take 2131099719 to 2131099722.
         */
        public static final int dim_foreground_disabled_material_dark = 2131099719;
        public static final int dim_foreground_disabled_material_light = 2131099720;
        public static final int dim_foreground_material_dark = 2131099721;
        public static final int dim_foreground_material_light = 2131099722;


        /**
         * The foreground and highlighted text fields run from 2131099724 to 2131099727.
         */
        public static final int foreground_material_dark = 2131099724;
        public static final int foreground_material_light = 2131099725;
        public static final int highlighted_text_material_dark = 2131099726;
        public static final int highlighted_text_material_light = 2131099727;

        /**
         * The twelve material palette fields are consecutive, 2131099729 to 2131099740.
         */
        public static final int material_blue_grey_800 = 2131099729;
        public static final int material_blue_grey_900 = 2131099730;
        public static final int material_blue_grey_950 = 2131099731;
        public static final int material_deep_teal_200 = 2131099732;
        public static final int material_deep_teal_500 = 2131099733;
        public static final int material_grey_100 = 2131099734;
        public static final int material_grey_300 = 2131099735;
        public static final int material_grey_50 = 2131099736;
        public static final int material_grey_600 = 2131099737;
        public static final int material_grey_800 = 2131099738;
        public static final int material_grey_850 = 2131099739;
        public static final int material_grey_900 = 2131099740;

        /**
         * From notification_action_color_filter at 2131099786, values run unbroken to txtInfo at
         * 2131099810, the top of the color band.
         */
        public static final int notification_action_color_filter = 2131099786;
        public static final int notification_icon_bg_color = 2131099787;
        public static final int notification_material_background_media_default_color = 2131099788;
        public static final int primary_dark_material_dark = 2131099789;
        public static final int primary_dark_material_light = 2131099790;
        public static final int primary_material_dark = 2131099791;
        public static final int primary_material_light = 2131099792;
        public static final int primary_text_default_material_dark = 2131099793;
        public static final int primary_text_default_material_light = 2131099794;
        public static final int primary_text_disabled_material_dark = 2131099795;
        public static final int primary_text_disabled_material_light = 2131099796;
        public static final int ripple_material_dark = 2131099797;
        public static final int ripple_material_light = 2131099798;
        public static final int secondary_text_default_material_dark = 2131099799;
        public static final int secondary_text_default_material_light = 2131099800;
        public static final int secondary_text_disabled_material_dark = 2131099801;
        public static final int secondary_text_disabled_material_light = 2131099802;
        public static final int switch_thumb_disabled_material_dark = 2131099803;
        public static final int switch_thumb_disabled_material_light = 2131099804;
        public static final int switch_thumb_material_dark = 2131099805;
        public static final int switch_thumb_material_light = 2131099806;
        public static final int switch_thumb_normal_material_dark = 2131099807;
        public static final int switch_thumb_normal_material_light = 2131099808;
        public static final int txt = 2131099809;
        public static final int txtInfo = 2131099810;

        static {
            // Assigns the two colorTitle fields exactly once, when ColorResources is initialized.
            // As in every holder's block, each blank final must be assigned exactly once or the
            // class does not compile.
            colorTitleDownloadedApp = 2131099696;
            colorTitleMoreApps = 2131099697;
        }
    }

}
