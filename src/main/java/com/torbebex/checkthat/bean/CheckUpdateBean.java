/*
 * Holds the fields of an app update check, such as the latest version, a download address and
 * whether an update is needed, on top of the BaseBean fields. Every value is a String with no
 * parsing or checks.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value="pckj")
public class CheckUpdateBean extends BaseBean{

	private String alert;
	private String appVersion;
	private String downLoadUrl;
	/**
	 * A String rather than a boolean, so callers compare its text; the getter name gives the
	 * JavaBean property isNeedUpdate.
	 */
	private String isNeedUpdate;
	private String osType;
	private String updateTime;
	public String getAlert() {
		return alert;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getDownLoadUrl() {
		return downLoadUrl;
	}
	public String getIsNeedUpdate() {
		return isNeedUpdate;
	}
	public String getOsType() {
		return osType;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setAlert(String alert) {
		this.alert = alert;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}
	public void setIsNeedUpdate(String isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
