// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the activity Weibo returns a share result to.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
