/*
 * Holds one month of old-age contribution detail bound to XStream element oldageModel. It carries
 * the company and personal shares with a separate date for each, a transfer amount, a base, a
 * district, a paying company code and a total. Every value is a string, and total is stored as
 * received rather than computed from companyPay and personPay, so it can disagree with them.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("oldageModel")
public class OldageModel {
	/**
	 * accountType and personType are free strings, and no allowed set of values is checked.
	 */
	private String accountType;
	private String companyPay;
	private String companyPayDate;
	private String companyTransfer;
	private String month;
	private String payBase;
	private String payCompanyCode;
	private String payDistrict;
	private String personPay;
	private String personPayDate;
	private String personType;
	private String total;
	public String getAccountType() {
		return accountType;
	}
	public String getCompanyPay() {
		return companyPay;
	}
	public String getCompanyPayDate() {
		return companyPayDate;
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
	public String getPayCompanyCode() {
		return payCompanyCode;
	}
	public String getPayDistrict() {
		return payDistrict;
	}
	public String getPersonPay() {
		return personPay;
	}
	public String getPersonPayDate() {
		return personPayDate;
	}
	public String getPersonType() {
		return personType;
	}
	public String getTotal() {
		return total;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setCompanyPay(String companyPay) {
		this.companyPay = companyPay;
	}
	public void setCompanyPayDate(String companyPayDate) {
		this.companyPayDate = companyPayDate;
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
	public void setPayCompanyCode(String payCompanyCode) {
		this.payCompanyCode = payCompanyCode;
	}
	public void setPayDistrict(String payDistrict) {
		this.payDistrict = payDistrict;
	}
	public void setPersonPay(String personPay) {
		this.personPay = personPay;
	}
	public void setPersonPayDate(String personPayDate) {
		this.personPayDate = personPayDate;
	}
	public void setPersonType(String personType) {
		this.personType = personType;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
