/*
 * Holds company-level account details bound to XStream element companyModel: a check-in number, a
 * company name, a deposit status and four more strings named gjjzh, grdjhh, lx and vnv. All values
 * are kept unvalidated, and the class is Serializable with a fixed serialVersionUID.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("companyModel")
public class ProvidentCardCompanyModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String checkinNo;
	private String companyName;
	private String depositStatus;
	/**
	 * XStream matches these fields by name, so renaming any of them changes the XML element it
	 * expects and leaves that field null on existing input.
	 */
	private String gjjzh;
	private String grdjhh;
	private String lx;
	private String vnv;
	public String getCheckinNo() {
		return checkinNo;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getDepositStatus() {
		return depositStatus;
	}
	public String getGjjzh() {
		return gjjzh;
	}
	public String getGrdjhh() {
		return grdjhh;
	}
	public String getLx() {
		return lx;
	}
	public String getVnv() {
		return vnv;
	}
	public void setCheckinNo(String checkinNo) {
		this.checkinNo = checkinNo;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setDepositStatus(String depositStatus) {
		this.depositStatus = depositStatus;
	}
	public void setGjjzh(String gjjzh) {
		this.gjjzh = gjjzh;
	}
	public void setGrdjhh(String grdjhh) {
		this.grdjhh = grdjhh;
	}
	public void setLx(String lx) {
		this.lx = lx;
	}
	public void setVnv(String vnv) {
		this.vnv = vnv;
	}
	
}
