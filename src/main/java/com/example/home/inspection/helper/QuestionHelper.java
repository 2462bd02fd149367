/*
 * Static conversions over inspection lists. They pick the checked part, collect the checked
 * questions into a QuestionCheckedDto and turn upload results into Photo objects for display. None
 * of them changes the lists it is given.
 */
package com.example.home.inspection.helper;

import android.text.TextUtils;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题页面和问题列表用到的转换。
 */
public class QuestionHelper {

    /**
     * 选中的部位；没有选中的就是第一项（部位列表默认选中第一项）。
     */
    public static HouseStandardItemDto getChecked(List<HouseStandardItemDto> list) {
        for (HouseStandardItemDto dto : list) {
            if (dto.isChecked()) {
                return dto;
            }
        }
        // An empty list makes get(0) throw, so callers must pass at least one part.
        return list.get(0);
    }

    /**
     * 选中的问题，id 按列表顺序用逗号连起来，例如 "1,3"；一个都没选时 id 是 null。
     */
    public static QuestionCheckedDto questionChecked(List<QuestionItemDto> list) {
        List<QuestionItemDto> questions = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (QuestionItemDto dto : list) {
            if (dto.isChecked()) {
                questions.add(dto);
                ids.add(dto.getId());
            }
        }
        // TextUtils.join keeps list order; the questions list is empty, not null, when nothing is
        // checked.
        return new QuestionCheckedDto(ids.isEmpty() ? null : TextUtils.join(",", ids), questions);
    }

    /**
     * 上传后的图片转成可显示的 Photo：地址是文件服务器 + fileKey。
     */
    public static List<Photo> getPhotos(List<UploadImageDto> list) {
        List<Photo> photos = new ArrayList<>();
        for (UploadImageDto dto : list) {
            // The address is the file host and the key joined with no separator added.
            photos.add(new Photo(Server.I.getFileHost() + dto.getFileKey()));
        }
        return photos;
    }
}
