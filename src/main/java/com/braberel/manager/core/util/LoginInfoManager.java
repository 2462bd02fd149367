package com.braberel.manager.core.util;

import com.wi.share.xiang.yuan.Server;

/**
 * 当前小区：不重做登录，取设置里的默认小区(Server.I，启动时从 config.xml 读入)。
 */
public enum LoginInfoManager {
    INSTANCE;

    /** The current community's id, "" when there is none. */
    public String getCurrentCommunityId() {
        String id = Server.I.getDefCommunityId();
        return id == null ? "" : id;
    }
}
