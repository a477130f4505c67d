// Stand-in for Umeng sharing: a platform's handler; shares by ACTION_SEND under its own request code.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;

public class UMSsoHandler {
	private final Activity activity;
	public SHARE_MEDIA platform;
	private UMSocialService service;

	public UMSsoHandler(Activity activity, SHARE_MEDIA platform) {
		this.activity = activity;
		this.platform = platform;
	}

	public int requestCode() {
		return 5600 + platform.ordinal();
	}

	public void addToSocialSDK() {
		UMSocialService.handlers.put(platform, this);
	}

	public void share(UMSocialService service, ShareContent content) {
		this.service = service;
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, content.title)
				.putExtra(Intent.EXTRA_TEXT, content.text == null ? content.url : content.text + "\n" + content.url);
		activity.startActivityForResult(send, requestCode());
	}

	/**
	 * This stub only reports 200 on RESULT_OK, else 40000, to the last share()'s listeners; Umeng
	 * instead hands the result to the platform's login.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		for (SnsPostListener listener : service.listeners) {
			listener.onComplete(platform, resultCode == Activity.RESULT_OK ? 200 : 40000, service);
		}
	}
}
