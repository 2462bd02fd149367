package com.wi.share.common.util;

import java.util.Collection;

/**
 * 集合校验
 */
public final class CollectionVerify {

    private CollectionVerify() {
    }

    /**
     * A collection is effective when it is not null and holds at least one element.
     */
    public static boolean isEffective(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
