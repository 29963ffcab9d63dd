// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the activity Weibo returns a share result to. The
// stand-in has already answered the share's listener, so it only closes, as the SDK's does once it has passed the result on.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
