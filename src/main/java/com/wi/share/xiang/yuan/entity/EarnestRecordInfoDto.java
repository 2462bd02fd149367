/*
 * Bodiless class: it has no state and no behavior.
 */
package com.wi.share.xiang.yuan.entity;

public class EarnestRecordInfoDto {
}
