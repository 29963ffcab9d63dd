/*
 * Subclasses the library's share callback activity without adding or overriding anything.
 */
package com.evnedor.wxhn.activity.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
