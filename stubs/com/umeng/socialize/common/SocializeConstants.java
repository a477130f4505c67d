// Stand-in for Umeng sharing: its app key.
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
