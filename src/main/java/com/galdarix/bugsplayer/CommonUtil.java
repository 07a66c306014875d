/*
 * Holds process-wide static ad settings; MainActivity logs admob, cauly and useDown.
 */
package com.galdarix.bugsplayer;

public class CommonUtil
{
    public static int adfit, admob, cauly, useDown;
}
