/*
 * Holds ten named int constants whose values are the consecutive numbers 2131361792 to 2131361801,
 * each used once; as static final literals, Java copies them into every class that reads them.
 */
package com.galmebex.android;

/**
 * Declaration order differs from value order: abs__max_action_buttons is 2131361793, one above
 * google_play_services_version.
 */
public final class IntegerResources {
    public static final int abs__max_action_buttons = 2131361793;
    public static final int config_ad_id_adgage_format_id = 2131361801;
    public static final int config_ad_id_adgage_site_id = 2131361800;
    public static final int config_headersColor = 2131361796;
    public static final int config_use_interstitial_adgage = 2131361799;
    public static final int config_use_interstitial_google = 2131361798;
    public static final int config_use_interstitial_yoc = 2131361797;
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
    public static final int google_play_services_version = 2131361792;
    public static final int title_indicator_footer_indicator_style_underline = 2131361795;
}
