/*
 * Maps each xml resource name to an int constant with top byte 0x7f and second byte 0x14. The low
 * 16 bits count from 0x0000 to 0x0009 in sorted name order, giving ten contiguous compile-time
 * constants.
 */
package com.prisanex.box;

public final class R$xml {
    public static final int appsflyer_backup_rules = 0x7f140000;
    public static final int file_paths = 0x7f140001;
    public static final int live_wallpaper_path = 0x7f140002;
    public static final int network_security_config = 0x7f140003;
    public static final int standalone_badge = 0x7f140004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
    public static final int standalone_badge_gravity_top_start = 0x7f140007;
    public static final int standalone_badge_offset = 0x7f140008;
    public static final int util_code_provider_paths = 0x7f140009;
}
