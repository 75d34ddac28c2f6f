/*
 * Declares eight menu-name constants with consecutive values 2131558400 to 2131558407, rising in
 * declaration order from galmebex_options; callers inline them as compile-time constants.
 */
package com.galmebex.android;

public final class MenuResources {
    public static final int galmebex_options = 2131558400;
    public static final int favorite_teams_context = 2131558401;
    public static final int home_options = 2131558402;
    public static final int match_options = 2131558403;
    public static final int multimedia_detail_options = 2131558404;
    public static final int news_options = 2131558405;
    public static final int shouts_map_options = 2131558406;
    public static final int teams_options = 2131558407;
}
