// Stand-in for Umeng sharing: the WeChat handler, or the WeChat circle's after setToCircle(true).
package com.umeng.socialize.weixin.controller;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
	public UMWXHandler(Activity activity, String appId, String appSecret) {
		super(activity, SHARE_MEDIA.WEIXIN);
	}

	public void setToCircle(boolean circle) {
		platform = circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
	}
}
