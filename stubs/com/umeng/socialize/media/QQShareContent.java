// Stand-in for Umeng sharing: what QQ shares.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends ShareContent {
	public QQShareContent() {
		super(SHARE_MEDIA.QQ);
	}
}
