/*
 * Empty subclass that exposes the third-party WeChat entry activity under this package.
 */
package com.netease.ddsfna.wxapi;

import com.netease.mpay.oversea.thirdapi.WeChatEntryActivity;

public class WXEntryActivity extends WeChatEntryActivity {
}
