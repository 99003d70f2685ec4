/*
 * Holds a provident fund account summary for one person: balances, yearly deposit and withdrawal
 * totals, transfer and carry-over amounts, status, company and department details, and a session
 * id, over the BaseBean fields. Every value is a String stored as given, so no amount is derived
 * from another here. currentBalance is not computed from the carry-over, deposit or withdrawal
 * fields, and any arithmetic needs the caller to parse them first.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias(value="pckj")
public class ProvidentAmountBean extends BaseBean implements Serializable{
	/**
	 * Fixed at 1, so Java deserialization accepts streams written before fields change. BaseBean
	 * is not Serializable, so respCode, respDesc, clientType and version are not written and read
	 * back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String accountStatus;//状态
	private String cardNo;//编号
	private String cardType;//证件类型
	private String carryOverBalance;//结转金额
	private String city;//城市
	/**
	 * Spelled comanyName; the accessors keep that spelling, so the JavaBean property and XStream's
	 * default element name are comanyName too.
	 */
	private String comanyName;//公司名称
	private String companyRegNo;//公司登记号
	private String currentBalance;//当前余额
	private String departmentName;//部门名称
	private String departmentNo;//部门编号
	/**
	 * Named gjjzh as it stands. It is a separate field from providentCardID and cardNo, and
	 * nothing keeps them in step.
	 */
	private String gjjzh;//公积金账户
	/**
	 * The setter assigns this without this because its parameter, jSESSIONID, differs only in
	 * case.
	 */
	private String JSESSIONID;
	/**
	 * A String, so no date format is checked.
	 */
	private String lastServiceDate;//上次操作日期
	private String name;//姓名
	private String personRegNo;//个人登记号
	private String providentCardID;//公积金卡号
	private String transferAmount;//转移金额
	private String yearDepositAmount;//历年存款
	private String yearExtractAmount;//历年提取
	public String getAccountStatus() {
		return accountStatus;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public String getCarryOverBalance() {
		return carryOverBalance;
	}
	public String getCity() {
		return city;
	}
	public String getComanyName() {
		return comanyName;
	}
	public String getCompanyRegNo() {
		return companyRegNo;
	}
	public String getCurrentBalance() {
		return currentBalance;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public String getDepartmentNo() {
		return departmentNo;
	}
	public String getGjjzh() {
		return gjjzh;
	}
	public String getJSESSIONID() {
		return JSESSIONID;
	}
	public String getLastServiceDate() {
		return lastServiceDate;
	}
	public String getName() {
		return name;
	}
	public String getPersonRegNo() {
		return personRegNo;
	}
	public String getProvidentCardID() {
		return providentCardID;
	}
	public String getTransferAmount() {
		return transferAmount;
	}
	public String getYearDepositAmount() {
		return yearDepositAmount;
	}
	public String getYearExtractAmount() {
		return yearExtractAmount;
	}
	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setCarryOverBalance(String carryOverBalance) {
		this.carryOverBalance = carryOverBalance;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setComanyName(String comanyName) {
		this.comanyName = comanyName;
	}
	public void setCompanyRegNo(String companyRegNo) {
		this.companyRegNo = companyRegNo;
	}
	public void setCurrentBalance(String currentBalance) {
		this.currentBalance = currentBalance;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public void setDepartmentNo(String departmentNo) {
		this.departmentNo = departmentNo;
	}
	public void setGjjzh(String gjjzh) {
		this.gjjzh = gjjzh;
	}
	public void setJSESSIONID(String jSESSIONID) {
		JSESSIONID = jSESSIONID;
	}
	public void setLastServiceDate(String lastServiceDate) {
		this.lastServiceDate = lastServiceDate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPersonRegNo(String personRegNo) {
		this.personRegNo = personRegNo;
	}
	public void setProvidentCardID(String providentCardID) {
		this.providentCardID = providentCardID;
	}
	public void setTransferAmount(String transferAmount) {
		this.transferAmount = transferAmount;
	}
	public void setYearDepositAmount(String yearDepositAmount) {
		this.yearDepositAmount = yearDepositAmount;
	}
	public void setYearExtractAmount(String yearExtractAmount) {
		this.yearExtractAmount = yearExtractAmount;
	}
}
