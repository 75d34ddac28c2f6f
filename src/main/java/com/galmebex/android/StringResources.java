/*
 * Six constants with consecutive values 2131492864 to 2131492869; albums and photos share simple
 * names with ResourceIds fields that hold different numbers.
 */
package com.galmebex.android;

public final class StringResources {
    public static final int albums = 2131492864;
    public static final int int_photos = 2131492866;
    public static final int int_videos = 2131492868;
    public static final int int_votes = 2131492869;
    public static final int photos = 2131492865;
    public static final int videos = 2131492867;
}
