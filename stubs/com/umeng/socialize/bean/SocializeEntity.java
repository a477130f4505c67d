// Stand-in for Umeng sharing: the service whose share a result belongs to.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
