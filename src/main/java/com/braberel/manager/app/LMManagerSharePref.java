package com.braberel.manager.app;

import com.wi.share.xiang.yuan.Server;

/**
 * 登录信息：不重做登录，当前用户 id 来自设置(Server.I，启动时从 config.xml 读入)。
 */
public final class LMManagerSharePref {
    private LMManagerSharePref() {
    }

    /** The signed-in user's id, "" when there is none. */
    public static String getUserId() {
        String id = Server.I.getId();
        return id == null ? "" : id;
    }
}
