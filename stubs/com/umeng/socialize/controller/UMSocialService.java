// Stand-in for Umeng sharing: keeps a launch's contents, panel and listeners, and the newest handlers.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService extends SocializeEntity {
	public final List<SHARE_MEDIA> platforms = new ArrayList<>(Arrays.asList(SHARE_MEDIA.values()));
	private final Map<SHARE_MEDIA, ShareContent> media = new EnumMap<>(SHARE_MEDIA.class);
	public final List<SnsPostListener> listeners = new ArrayList<>();
	public static final Map<SHARE_MEDIA, UMSsoHandler> handlers = new EnumMap<>(SHARE_MEDIA.class);
	public UMImage shareImage;

	public UMSocialService getConfig() {
		return this;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public void setShareMedia(ShareContent content) {
		media.put(content.platform, content);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		platforms.removeAll(Arrays.asList(order));
		platforms.addAll(0, Arrays.asList(order));
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		platforms.removeAll(Arrays.asList(removed));
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		for (UMSsoHandler handler : handlers.values()) {
			if (handler.requestCode() == requestCode) {
				return handler;
			}
		}
		return null;
	}

	/**
	 * forceLogin is ignored here, and a plain AlertDialog listing enum names takes the place of
	 * Umeng's own share panel.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		final SHARE_MEDIA[] shown = platforms.toArray(new SHARE_MEDIA[0]);
		String[] names = new String[shown.length];
		for (int i = 0; i < shown.length; i++) {
			names[i] = shown[i].name();
		}
		new AlertDialog.Builder(activity).setTitle("Share").setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				for (SnsPostListener listener : listeners) {
					listener.onStart();
				}
				handlers.get(shown[which]).share(UMSocialService.this, media.get(shown[which]));
			}
		}).show();
	}
}
