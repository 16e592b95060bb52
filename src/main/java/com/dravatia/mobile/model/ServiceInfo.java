/*
 * Holds a server time and two per-platform version strings as text; nothing here compares or
 * parses them.
 */
package com.dravatia.mobile.model;

/**
 * Unlike most model classes beside it, this class is not Serializable, so Java object
 * serialization cannot write it.
 */
public class ServiceInfo {
	//服务器时间
	private String ServiceTime;
	//Android要求更新版本
	private String AndroidVersion;
	//IOS要求更新版本
	private String IosVersion;

	public String getAndroidVersion() {
		return AndroidVersion;
	}

	public String getIosVersion() {
		return IosVersion;
	}

	public String getServiceTime() {
		return ServiceTime;
	}

	public void setAndroidVersion(String androidVersion) {
		AndroidVersion = androidVersion;
	}

	public void setIosVersion(String iosVersion) {
		IosVersion = iosVersion;
	}

	public void setServiceTime(String serviceTime) {
		ServiceTime = serviceTime;
	}
	
}
