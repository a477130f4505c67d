// Stand-in for Umeng sharing: the QQ handler.
package com.umeng.socialize.sso;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		super(activity, SHARE_MEDIA.QQ);
	}
}
