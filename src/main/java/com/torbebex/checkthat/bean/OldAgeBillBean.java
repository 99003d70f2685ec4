/*
 * Holds a pension account statement for one person and year: account totals, company and personal
 * yearly amounts and accruals, a payment time and a list of OldAgeBillModel rows. It adds
 * identity, company and session fields on top of BaseBean. All amounts are Strings, so nothing
 * here parses, sums or checks them, and no total is recomputed from the rows or the yearly parts.
 * Callers that need numbers must parse them and handle empty or malformed text.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.OldAgeBillModel;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias(value="pckj")
public class OldAgeBillBean extends BaseBean{

	/**
	 * Spelled acountTotal, and the getter and setter follow that spelling, so the JavaBean
	 * property and XStream's default element name are acountTotal as well.
	 */
	private String acountTotal;
	private String companyCode;
	private String companyName;
	private String companyThisYear;
	private String companyThisYearAccrual;
	private String idCard;
	/**
	 * The setter assigns this without this because its parameter name differs from the field only
	 * in case.
	 */
	private String JSESSIONID;
	private String lastYear;
	/**
	 * The getter returns the stored list itself, not a copy, and a list that was never set stays
	 * null.
	 */
	private List<OldAgeBillModel> oldagebillmodels;
	/**
	 * Kept as text, so no date format is enforced.
	 */
	private String paymentTime;
	private String personThisYear;
	private String personThisYearAccrual;
	private String thisYear;
	private String thisYearAccrual;
	private String toThisYear;
	private String userName;
	private String year;
	public String getAcountTotal() {
		return acountTotal;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyThisYear() {
		return companyThisYear;
	}
	public String getCompanyThisYearAccrual() {
		return companyThisYearAccrual;
	}
	public String getIdCard() {
		return idCard;
	}
	public String getJSESSIONID() {
		return JSESSIONID;
	}
	public String getLastYear() {
		return lastYear;
	}
	public List<OldAgeBillModel> getOldagebillmodels() {
		return oldagebillmodels;
	}
	public String getPaymentTime() {
		return paymentTime;
	}
	public String getPersonThisYear() {
		return personThisYear;
	}
	public String getPersonThisYearAccrual() {
		return personThisYearAccrual;
	}
	public String getThisYear() {
		return thisYear;
	}
	public String getThisYearAccrual() {
		return thisYearAccrual;
	}
	public String getToThisYear() {
		return toThisYear;
	}
	public String getUserName() {
		return userName;
	}
	public String getYear() {
		return year;
	}
	public void setAcountTotal(String acountTotal) {
		this.acountTotal = acountTotal;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompanyThisYear(String companyThisYear) {
		this.companyThisYear = companyThisYear;
	}
	public void setCompanyThisYearAccrual(String companyThisYearAccrual) {
		this.companyThisYearAccrual = companyThisYearAccrual;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setJSESSIONID(String jSESSIONID) {
		JSESSIONID = jSESSIONID;
	}
	public void setLastYear(String lastYear) {
		this.lastYear = lastYear;
	}
	public void setOldagebillmodels(List<OldAgeBillModel> oldagebillmodels) {
		this.oldagebillmodels = oldagebillmodels;
	}
	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}
	public void setPersonThisYear(String personThisYear) {
		this.personThisYear = personThisYear;
	}
	public void setPersonThisYearAccrual(String personThisYearAccrual) {
		this.personThisYearAccrual = personThisYearAccrual;
	}
	public void setThisYear(String thisYear) {
		this.thisYear = thisYear;
	}
	public void setThisYearAccrual(String thisYearAccrual) {
		this.thisYearAccrual = thisYearAccrual;
	}
	public void setToThisYear(String toThisYear) {
		this.toThisYear = toThisYear;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setYear(String year) {
		this.year = year;
	}
}
