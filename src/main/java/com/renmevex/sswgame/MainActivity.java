/*
 * Hosts the Unity game and connects it to social sharing, carrier billing, feedback and game
 * analytics, reporting outcomes back to the game object "EasySDK" through UnitySendMessage.
 * onCreate fixes the order: initParameters fills the key and share fields from manifest meta-data,
 * and initMediaApp and initMMPay then read those fields. The share content objects, the share
 * controller and the billing listener are kept in fields so that the public entry points
 * openShare, purchases and showFeedback can reuse them later. Those entry points post their work
 * to the UI thread with runOnUiThread.
 */
package com.renmevex.sswgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.InputStream;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity {

	// 友盟appId
	private String umengAppKey;
	private String weixinAppID, weixinAppSecret;
	private String qqAppID, qqAppSecret;
	private String mmpayAppId, mmpayAppSecret;
	private String channel,shareUseQQ,shareUseWeixin;
	private String mShareTitle,mShareUrl;
	
	/**
	 * One listener instance is passed both to init and to every order, so results of purchases()
	 * arrive in onBillingFinish.
	 */
	OnPurchaseListener mListener;
	Purchase purchase;
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	QQShareContent qqShareContent;
	QZoneShareContent qzone;
	/**
	 * Share service shared by initMediaApp, openShare and onActivityResult; its config holds the
	 * handlers, platform list and post listener.
	 */
	public final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Only onBillingFinish reacts; the other callbacks are empty. setAppInfo must precede init,
	 * and any exception is printed and swallowed so startup continues.
	 */
	private void initMMPay() {
		purchase = Purchase.getInstance();
		mListener = new OnPurchaseListener() {
			public void onInitFinish(int code) {
			}

			public void onBillingFinish(int code, HashMap result) {
				// The result map may be null, in which case no paycode is read and nothing is
				// reported.
				String paycode = result != null ? (String) result.get("Paycode") : null;
				Log.i("syj", "onBillingFinish:" + code + paycode);
				// Any of three codes counts as paid, and the paycode is sent as the message
				// argument so the game can tell which item was bought.
				if ((code == PurchaseCode.ORDER_OK || code == PurchaseCode.AUTH_OK
						|| code == PurchaseCode.WEAK_ORDER_OK) && paycode != null) {
					UnityPlayer.UnitySendMessage("EasySDK", "PaySuccess",
							paycode);
				}
			};

			public void onQueryFinish(int code, HashMap result) {

			};

			public void onUnsubscribeFinish(int code) {

			};

			public void onBeforeDownload() {

			};

			public void onAfterDownload() {

			};

			public void onAfterApply() {

			};

			public void onBeforeApply() {

			};
		};
		try {
			purchase.setAppInfo(mmpayAppId, mmpayAppSecret);
			purchase.init(this,mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initParameters() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = this.getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// UMENG_APPKEY
		umengAppKey = appInfo.metaData.getString("UMENG_APPKEY");
		weixinAppID = appInfo.metaData.getString("weixinAppID");
		weixinAppSecret = appInfo.metaData.getString("weixinAppSecret");
		// substring(1) drops the first character of the stored value, so a stored string of length
		// n gives an ID of length n-1; mmpayAppId below is read the same way.
		qqAppID = appInfo.metaData.getString("qqAppID").substring(1);
		qqAppSecret = appInfo.metaData.getString("qqAppSecret");
		mmpayAppId = appInfo.metaData.getString("mmpayAppId").substring(1);
		mmpayAppSecret = appInfo.metaData.getString("mmpayAppSecret");
		channel=appInfo.metaData.getString("UMENG_CHANNEL");
		mShareTitle=appInfo.metaData.getString("UMENG_SHARETITLE");
		mShareUrl=appInfo.metaData.getString("UMENG_SHAREURL");
		// These two flags are kept as strings and only compared against "false" in initMediaApp.
		shareUseQQ=appInfo.metaData.getString("UMENG_SHAREQQ");
		shareUseWeixin=appInfo.metaData.getString("UMENG_SHAREWEIXIN");
	}

	public void initMediaApp() {

		// The app key is set before any platform handler is created or registered.
		SocializeConstants.APPKEY = umengAppKey;

		UMWXHandler wxHandler = new UMWXHandler(this, weixinAppID,
				weixinAppSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, weixinAppID,
				weixinAppSecret);
		// Same credentials as the handler above, but setToCircle routes this one to the circle
		// target, giving two separate entries.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 添加qq分享 APPID和appKey
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppID,
				qqAppSecret);
		qqSsoHandler.addToSocialSDK();

		// 添加qzone分享 AppID和AppKey
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, qqAppID,
				qqAppSecret);
		qZoneSsoHandler.addToSocialSDK();
		
		// The image is read as a class-path resource, closed after decoding, and a close failure
		// is only logged; the one UMImage is shared by the controller and all four content
		// objects.
		InputStream is=this.getClass().getResourceAsStream("/res/drawable-ldpi/shareimg.jpg");
		Bitmap bm=BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		UMImage umImage = new UMImage(MainActivity.this,bm);
		
		mController.setShareImage(umImage);

		// Each platform gets its own content object, stored in a field so openShare can change its
		// text later.
		weixinContent = new WeiXinShareContent();
		weixinContent.setTitle(mShareTitle);
		weixinContent.setTargetUrl(mShareUrl);
		weixinContent.setShareImage(umImage);
		mController.setShareMedia(weixinContent);

		circleMedia = new CircleShareContent();
		circleMedia.setTitle(mShareTitle);

		circleMedia.setShareImage(umImage);
		circleMedia.setTargetUrl(mShareUrl);
		mController.setShareMedia(circleMedia);

		qqShareContent = new QQShareContent();
		qqShareContent.setTitle(mShareTitle);
		qqShareContent.setShareImage(umImage);
		qqShareContent.setTargetUrl(mShareUrl);
		mController.setShareMedia(qqShareContent);

		qzone = new QZoneShareContent();
		qzone.setTargetUrl(mShareUrl);
		qzone.setTitle(mShareTitle);
		qzone.setShareImage(umImage);
		mController.setShareMedia(qzone);
		
		 mController.getConfig().
		 setPlatformOrder(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,
		 SHARE_MEDIA.WEIXIN_CIRCLE);

		// Four unused platforms are removed, so only the four ordered above remain.
		mController.getConfig().
		removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SINA,
		SHARE_MEDIA.TENCENT);
		
		// Only the exact string "false" disables a pair; a missing key or any other value keeps QQ
		// and QZone listed.
		if("false".equals(shareUseQQ))
		{
			mController.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE);
		}
		
		if("false".equals(shareUseWeixin))
		{
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
		}

		mController.getConfig().registerListener(
				new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						// 200 is the only success code; any other value is reported as a failure,
						// both with an empty argument.
						if (eCode == 200) {
							UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBackSuccess", "");

						} else {
                            UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBackFailed", "");
						}
					}
				});
	}
	/**
	 * Forwards the result to the SSO handler registered for this request code so a platform login
	 * can finish; unrelated codes find no handler and are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

	}

	/**
	 * initParameters must run before the other two init calls, which read the fields it sets.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParameters();
		initMediaApp();
		initMMPay();
		// 初始化游戏统计
		UMGameAgent.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// /统计游戏中的onPause
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// /统计游戏中的onResume
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Null or empty text keeps the previous share text. The title override applies only to the
	 * circle content, so the other platforms keep the manifest title.
	 */
	public void openShare(String shareText, String shareTitle) {
		if(shareText!=null&&!shareText.equals(""))
		{
			weixinContent.setShareContent(shareText);
			circleMedia.setShareContent(shareText);
			qqShareContent.setShareContent(shareText);
			qzone.setShareContent(shareText);
		}
		if(shareTitle!=null&&!shareTitle.equals(""))
		{
			circleMedia.setTitle(shareTitle);
		}
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mController.openShare(MainActivity.this, false);	
			}
			
		});
				

	}

	/**
	 * paycode is final so the runnable can capture it; success is reported later through
	 * onBillingFinish, not from here.
	 */
	public void purchases(final String paycode) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchase.order(MainActivity.this, paycode, mListener);	
			}
		});
		
	}
	
	/**
	 * A new FeedbackAgent is created on the UI thread for each call.
	 */
	public void showFeedback(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FeedbackAgent agent = new FeedbackAgent(MainActivity.this);
				Log.i("syj","feedback2");
		        agent.startFeedbackActivity();
		        
			}
		});
        
		
	}

}
