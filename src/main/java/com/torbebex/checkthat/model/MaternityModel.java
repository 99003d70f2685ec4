/*
 * It has the same five string fields as InjuriesModel but binds to maternityModel elements.
 * XStream chooses the class by element name, so XML written for one is not read as the other. It
 * is not Serializable.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("maternityModel")
public class MaternityModel {
	private String balanceDate;
	private String companyPay;
	private String payBase;
	private String payDate;
	private String paySalary;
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
}
