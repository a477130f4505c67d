// Stand-in for Umeng sharing: the QZone handler.
package com.umeng.socialize.sso;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
		super(activity, SHARE_MEDIA.QZONE);
	}
}
