/*
 * Holds one payment row bound to XStream element umemployentModel: the five string fields of
 * InjuriesModel plus a personal share, personPay. The alias keeps the class name's spelling, so
 * incoming XML must use exactly that element name. The class is not Serializable.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("umemployentModel")
public class UmemployentModel {
	private String balanceDate;
	private String companyPay;
	private String payBase;
	private String payDate;
	private String paySalary;
	private String personPay;
	public String getBalanceDate() {
		return balanceDate;
	}
	public String getCompanyPay() {
		return companyPay;
	}
	public String getPayBase() {
		return payBase;
	}
	public String getPayDate() {
		return payDate;
	}
	public String getPaySalary() {
		return paySalary;
	}
	public String getPersonPay() {
		return personPay;
	}
	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}
	public void setCompanyPay(String companyPay) {
		this.companyPay = companyPay;
	}
	public void setPayBase(String payBase) {
		this.payBase = payBase;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public void setPaySalary(String paySalary) {
		this.paySalary = paySalary;
	}
	public void setPersonPay(String personPay) {
		this.personPay = personPay;
	}
}
