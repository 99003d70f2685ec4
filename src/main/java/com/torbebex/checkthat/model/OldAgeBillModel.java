/*
 * Holds one month of a bill that spans several insurance kinds in a single XStream element,
 * oldAgeBillModel. Each kind has its own base and company share, and old age and unemployment also
 * carry a personal share. Every value is a string, so sums or comparisons need parsing by callers.
 * The class has no persistence annotations and is not Serializable.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("oldAgeBillModel")
public class OldAgeBillModel {
	/**
	 * Injuries and maternity come only as base and company-share pairs; no personal share is kept
	 * for them.
	 */
	private String injuriesCompanyPay;
	private String injuriesPayBase;
	private String maternityCompanyPay;
	private String maternityPayBase;
	/**
	 * month is free text, and its format is whatever the XML carried.
	 */
	private String month;
	private String oldageCompanyPay;
	private String oldagePayBase;
	/**
	 * oldagePersonPay and oldageToPersonAccount are independent fields, and the class derives
	 * neither from the other.
	 */
	private String oldagePersonPay;
	private String oldageToPersonAccount;
	/**
	 * This payBase sits apart from the four per-kind bases, and nothing here keeps it equal to any
	 * of them.
	 */
	private String payBase;
	private String personType;
	/**
	 * Unemployment, like old age, has a personal share alongside the base and company share.
	 */
	private String unemploymentCompanyPay;
	private String unemploymentPayBase;
	private String unemploymentPersonPay;
	public String getInjuriesCompanyPay() {
		return injuriesCompanyPay;
	}
	public String getInjuriesPayBase() {
		return injuriesPayBase;
	}
	public String getMaternityCompanyPay() {
		return maternityCompanyPay;
	}
	public String getMaternityPayBase() {
		return maternityPayBase;
	}
	public String getMonth() {
		return month;
	}
	public String getOldageCompanyPay() {
		return oldageCompanyPay;
	}
	public String getOldagePayBase() {
		return oldagePayBase;
	}
	public String getOldagePersonPay() {
		return oldagePersonPay;
	}
	public String getOldageToPersonAccount() {
		return oldageToPersonAccount;
	}
	public String getPayBase() {
		return payBase;
	}
	public String getPersonType() {
		return personType;
	}
	public String getUnemploymentCompanyPay() {
		return unemploymentCompanyPay;
	}
	public String getUnemploymentPayBase() {
		return unemploymentPayBase;
	}
	public String getUnemploymentPersonPay() {
		return unemploymentPersonPay;
	}
	public void setInjuriesCompanyPay(String injuriesCompanyPay) {
		this.injuriesCompanyPay = injuriesCompanyPay;
	}
	public void setInjuriesPayBase(String injuriesPayBase) {
		this.injuriesPayBase = injuriesPayBase;
	}
	public void setMaternityCompanyPay(String maternityCompanyPay) {
		this.maternityCompanyPay = maternityCompanyPay;
	}
	public void setMaternityPayBase(String maternityPayBase) {
		this.maternityPayBase = maternityPayBase;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setOldageCompanyPay(String oldageCompanyPay) {
		this.oldageCompanyPay = oldageCompanyPay;
	}
	public void setOldagePayBase(String oldagePayBase) {
		this.oldagePayBase = oldagePayBase;
	}
	public void setOldagePersonPay(String oldagePersonPay) {
		this.oldagePersonPay = oldagePersonPay;
	}
	public void setOldageToPersonAccount(String oldageToPersonAccount) {
		this.oldageToPersonAccount = oldageToPersonAccount;
	}
	public void setPayBase(String payBase) {
		this.payBase = payBase;
	}
	public void setPersonType(String personType) {
		this.personType = personType;
	}
	public void setUnemploymentCompanyPay(String unemploymentCompanyPay) {
		this.unemploymentCompanyPay = unemploymentCompanyPay;
	}
	public void setUnemploymentPayBase(String unemploymentPayBase) {
		this.unemploymentPayBase = unemploymentPayBase;
	}
	public void setUnemploymentPersonPay(String unemploymentPersonPay) {
		this.unemploymentPersonPay = unemploymentPersonPay;
	}
}
