/*
 * Holds the details for one identity number: birthday, gender, a mark and a source. It redeclares
 * clientType and version so they live in this class instead of BaseBean, and the overriding
 * accessors read and write only these copies.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("pckj")
public class IdCardBean extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String birthday;//出生日期
	/**
	 * Hides BaseBean's field of the same name. Both setters are overridden, so no method here
	 * writes BaseBean's private clientType and version, and those copies stay null.
	 */
	private String clientType;//终端类型
	private String gender;//性别
	private String mark;//标识
	private String number;
	private String source;
	private String version;
	public String getBirthday() {
		return birthday;
	}
	@Override
	public String getClientType() {
		return clientType;
	}
	public String getGender() {
		return gender;
	}
	public String getMark() {
		return mark;
	}
	public String getNumber() {
		return number;
	}
	public String getSource() {
		return source;
	}
	@Override
	public String getVersion() {
		return version;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	@Override
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setSource(String source) {
		this.source = source;
	}
	@Override
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * Lists this class's own fields only; respCode and respDesc from BaseBean are left out.
	 */
	@Override
	public String toString() {
		return "IdCardBean [birthday=" + birthday + ", clientType=" + clientType
				+ ", gender=" + gender + ", mark=" + mark + ", number="
				+ number + ", source=" + source + ", version=" + version + "]";
	}
}
