/*
 * Robolectric tests that start MainActivity through the launch intent of package com.valderix.tank
 * and check what it passes to the stubbed Umeng, MM billing and Unity classes. launch() plants one
 * meta-data value, then setup() runs create, start and resume. The stubs write each call they
 * receive to the log, and log() idles the main looper before reading one tag, so work posted to it
 * is counted. Other checks read the activity's public fields and the latest shadow dialog.
 */
package com.renmevex.sswgame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocializeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.PurchaseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Messages come back in logging order and build up over the whole test, so reading a tag twice
	 * returns the earlier entries again.
	 */
	private static List<String> log(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * The value goes in before the activity is built, so anything read during create already sees
	 * it. launch(null, null) stores only a null key, which leaves switches such as UMENG_SHAREQQ
	 * unset.
	 */
	private static ActivityController<MainActivity> launch(String key, String value) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
				"com.valderix.tank").applicationInfo.metaData.putString(key, value);
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valderix.tank");
		return Robolectric.buildActivity(MainActivity.class, start).setup();
	}

	@Test
	public void startReadsMetaDataAndSetsUpSharing() {
		// The stub service starts with all eight SHARE_MEDIA values in declaration order. This
		// list therefore holds only if the other four are removed and these four are put first in
		// this order.
		MainActivity activity = launch(null, null).get();
		assertEquals(asList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE),
				activity.mController.platforms);
		assertEquals("localumengappkey", SocializeConstants.APPKEY);
		assertEquals("Tank", activity.qqShareContent.title);
		assertEquals("http://localhost:8080/tank", activity.qzone.url);
		assertEquals(48, activity.weixinContent.image.bitmap.getWidth());
	}

	@Test
	public void resumeAndPauseReachAnalytics() {
		launch(null, null).pause();
		assertEquals(asList("init", "onResume", "onPause"), log("UMGameAgent"));
	}

	@Test
	public void openShareSetsTextAndCircleTitleAndOpensPanel() throws Exception {
		final MainActivity activity = launch(null, null).get();
		activity.openShare("score 10", "new title");
		// An empty text and a null title must leave what the first call set. The texts stay "score
		// 10", the circle title stays "new title" and the WEIXIN title keeps "Tank".
		activity.openShare("", null);
		assertEquals(asList("score 10", "score 10", "score 10", "score 10", "new title", "Tank"), asList(
				activity.weixinContent.text, activity.circleMedia.text, activity.qqShareContent.text,
				activity.qzone.text, activity.circleMedia.title, activity.weixinContent.title));
		// Clearing here means the check below can only see a dialog opened by the background call.
		ShadowAlertDialog.reset();
		// openShare is called from another thread here. log("") is used only to idle the main
		// looper, so a dialog posted to it is showing before the check.
		Thread game = new Thread(new Runnable() {
			public void run() {
				activity.openShare(null, "");
			}
		});
		game.start();
		game.join();
		log("");
		assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void sharePickReturnsResultToGame() {
		MainActivity activity = launch(null, null).get();
		for (int result : new int[] { Activity.RESULT_OK, Activity.RESULT_CANCELED }) {
			activity.openShare("score 10", null);
			// Item 3 is WEIXIN_CIRCLE in the panel order checked in the first test. Its stub
			// handler starts an ACTION_SEND for result.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
			IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals("score 10\nhttp://localhost:8080/tank", sent.intent.getStringExtra(Intent.EXTRA_TEXT));
			// The stub handler turns RESULT_OK and RESULT_CANCELED into different onComplete
			// codes. The game should get success for the first pass and failure for the second.
			shadowOf(activity).receiveResult(sent.intent, result, null);
		}
		assertEquals(asList("EasySDK.ShareCallBackSuccess()", "EasySDK.ShareCallBackFailed()"), log("UnityPlayer"));
	}

	@Test
	public void shareSwitchesRemovePlatformsOnlyForFalse() {
		// Only "false" switches a pair off: UMENG_SHAREQQ drops QQ and QZONE, and
		// UMENG_SHAREWEIXIN drops both WeChat entries. Another value, here "no", keeps all four
		// platforms.
		assertEquals(asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE),
				launch("UMENG_SHAREQQ", "false").get().mController.platforms);
		assertEquals(4, launch("UMENG_SHAREQQ", "no").get().mController.platforms.size());
		assertEquals(asList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE),
				launch("UMENG_SHAREWEIXIN", "false").get().mController.platforms);
	}

	@Test
	public void onlySuccessCodesWithPaycodeReachGame() {
		MainActivity activity = launch(null, null).get();
		activity.purchases("P7");
		// The stub order answers ORDER_FAIL at once, and the log line joins the code and the
		// paycode with no separator.
		assertEquals(asList("onBillingFinish:" + PurchaseCode.ORDER_FAIL + "P7"), log("syj"));
		HashMap<String, String> paid = new HashMap<>();
		paid.put("Paycode", "P7");
		// ORDER_OK, AUTH_OK and WEAK_ORDER_OK, each with a Paycode, give one PaySuccess(P7)
		// apiece. ORDER_FAIL, and the later ORDER_OK whose map has no Paycode, must give nothing,
		// so exactly three messages are expected.
		for (int code : new int[] { PurchaseCode.ORDER_OK, PurchaseCode.AUTH_OK, PurchaseCode.WEAK_ORDER_OK,
				PurchaseCode.ORDER_FAIL }) {
			activity.mListener.onBillingFinish(code, paid);
		}
		activity.mListener.onBillingFinish(PurchaseCode.ORDER_OK, new HashMap<>());
		assertEquals(asList("EasySDK.PaySuccess(P7)", "EasySDK.PaySuccess(P7)", "EasySDK.PaySuccess(P7)"),
				log("UnityPlayer"));
	}

	@Test
	public void feedbackSendsTypedText() {
		launch(null, null).get().showFeedback();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("too hard");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(asList("too hard"), log("FeedbackAgent"));
	}
}
