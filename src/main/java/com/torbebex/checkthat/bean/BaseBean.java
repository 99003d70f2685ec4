/*
 * Holds the response code and description, client type and version that the bean classes in this
 * package inherit. It does not implement Serializable.
 */
package com.torbebex.checkthat.bean;

public class BaseBean {
	private String clientType;
	/**
	 * Kept as text and never checked or converted here, so null means it was never set.
	 */
	private String respCode;
	private String respDesc;
	private String version;
	public String getClientType() {
		return clientType;
	}
	public String getRespCode() {
		return respCode;
	}
	public String getRespDesc() {
		return respDesc;
	}
	public String getVersion() {
		return version;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
