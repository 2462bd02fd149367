/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.wi.share.xiang.yuan.body;

public class ScanCodeBody {
}
