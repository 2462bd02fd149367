/*
 * Declares no fields; an instance holds nothing.
 */
package com.wi.share.xiang.yuan.entity.body;

public class CheckGoodsOutBody {
}
