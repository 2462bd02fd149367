package com.example.home.inspection.upload;

import com.wi.share.xiang.yuan.entity.UploadImageDto;

/**
 * 上传结果，在主线程回调。T 以 UploadImageDto 为界，所以不带类型参数使用时
 * onSuccess(UploadImageDto) 也能实现它。
 */
public interface OnUploadListener<T extends UploadImageDto> {

    void onSuccess(T t);

    void onError(Throwable e);
}
