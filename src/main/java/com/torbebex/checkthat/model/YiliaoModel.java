/*
 * Holds one month of contribution detail bound to XStream element yiliaoModel: company and
 * personal shares, their transfers, base, paying company, district, pay type and total, all as
 * strings. total is stored as received, not computed from the shares, so callers cannot assume it
 * equals their sum. The fields resemble OldageModel's, but this class names the payer payCompany
 * rather than a company code and has no pay dates. It is not Serializable.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("yiliaoModel")
public class YiliaoModel {
	private String companyPay;
	private String companyTransfer;
	private String month;
	private String payBase;
	private String payCompany;
	private String payDistrict;
	private String payType;
	private String personPay;
	private String personTransfer;
	private String total;
	public String getCompanyPay() {
		return companyPay;
	}
	public String getCompanyTransfer() {
		return companyTransfer;
	}
	public String getMonth() {
		return month;
	}
	public String getPayBase() {
		return payBase;
	}
	public String getPayCompany() {
		return payCompany;
	}
	public String getPayDistrict() {
		return payDistrict;
	}
	public String getPayType() {
		return payType;
	}
	public String getPersonPay() {
		return personPay;
	}
	public String getPersonTransfer() {
		return personTransfer;
	}
	public String getTotal() {
		return total;
	}
	public void setCompanyPay(String companyPay) {
		this.companyPay = companyPay;
	}
	public void setCompanyTransfer(String companyTransfer) {
		this.companyTransfer = companyTransfer;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setPayBase(String payBase) {
		this.payBase = payBase;
	}
	public void setPayCompany(String payCompany) {
		this.payCompany = payCompany;
	}
	public void setPayDistrict(String payDistrict) {
		this.payDistrict = payDistrict;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPersonPay(String personPay) {
		this.personPay = personPay;
	}
	public void setPersonTransfer(String personTransfer) {
		this.personTransfer = personTransfer;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
