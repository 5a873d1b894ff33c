/*
 * Reuses the Umeng Weibo share callback activity as it is, adding no members.
 */
package com.brasatia;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
