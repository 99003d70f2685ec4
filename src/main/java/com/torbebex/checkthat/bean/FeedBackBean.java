/*
 * Carries one user feedback entry: its text, a contact type, an OS type and a creation Date, with
 * the BaseBean fields. It is not Serializable and holds no logic.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Date;

@XStreamAlias(value="pckj")
public class FeedBackBean extends BaseBean{

	private String contactType;
	private String context;
	/**
	 * The setter stores the caller's Date object itself, so later changes to that object alter
	 * this bean.
	 */
	private Date createDate;
	private String osType;
	public String getContactType() {
		return contactType;
	}
	public String getContext() {
		return context;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public String getOsType() {
		return osType;
	}
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	
	
}
