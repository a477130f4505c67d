// Stand-in for Umeng sharing: the platforms a share panel can list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE, RENREN, QZONE, DOUBAN, QQ
}
