package com.dravatia;

/**
 * Contains permission definition constants of the application.
 */
public final class PermissionConstants {

    /** -------------------- 个推Service权限 -------------------- */
    public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService";

}
