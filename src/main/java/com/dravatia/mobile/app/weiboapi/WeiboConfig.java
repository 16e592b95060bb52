/*
 * Gathers the app key, redirect URL and scope that WBAuthActivity passes to WeiboAuth; interface
 * fields are implicitly public static final.
 */
package com.dravatia.mobile.app.weiboapi;

public interface WeiboConfig {
    String appKey = "YOUR_WEIBO_APP_KEY";

    String redirectUrl = "https://api.weibo.com/oauth2/default.html";

    /**
     * Joined at compile time into one comma-separated string with no spaces, so a new scope needs
     * its own comma.
     */
    String scope =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
}
