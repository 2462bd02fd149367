package com.wi.share.xiang.yuan.entity;

/**
 * The answer of a house-inspection submission; nothing of it is read.
 */
public class ResultDto {
}
