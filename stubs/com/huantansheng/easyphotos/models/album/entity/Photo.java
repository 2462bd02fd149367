// Stand-in for com.huantansheng.easyphotos.models.album.entity.Photo (easyphotos, not served here).
package com.huantansheng.easyphotos.models.album.entity;

/**
 * A picked picture: its file path (or URL).
 */
public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
