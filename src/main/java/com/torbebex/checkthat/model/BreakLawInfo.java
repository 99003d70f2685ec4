/*
 * Holds one violation query result. Every descriptive value, including the fine and points, is
 * kept as a raw string with no parsing or validation, so any arithmetic or date handling falls to
 * callers. The class is bound to the XML element breakLawInfo through XStream and also annotated
 * for a table named breakLawInfo_1 with breakLawInfoID as its id. violationCheckAreaID shares its
 * name with the id field of ViolationCheckArea, but nothing in this class checks that the two
 * agree.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import unnamed.Id;
import unnamed.Table;

@XStreamAlias("breakLawInfo")
@Table(name="breakLawInfo_1")
public class BreakLawInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
	 * changes; otherwise Java derives the value from the class shape, and adding a field would
	 * change it.
	 */
	private static final long serialVersionUID = 1L;
	//违反法律的行为代码
	private String code;
	//违反法规查询的时间
	private String date;
	//查询结果描述
	private String desc;
	//积分
	private String integral;
	//罚款	
	private String money;
	//车牌号
	private String plateNumber;
	//处理情况
	private String stateOfDeal;
	//缴费情况
	private String stateOfPayMent;
	//违法的描述
	private String address;
	//违法依据
	private String basis;
	//查询范围
	private String checkArea;
	/**
	 * As an int, the id reads 0 on an instance whose id has not been set.
	 */
	@Id
	private int breakLawInfoID;
	/**
	 * This field has no annotation and defaults to 0 when unset.
	 */
	private int violationCheckAreaID;
	public String getAddress() {
		return address;
	}
	public String getBasis() {
		return basis;
	}
	public int getBreakLawInfoID() {
		return breakLawInfoID;
	}
	public String getCheckArea() {
		return checkArea;
	}
	public String getCode() {
		return code;
	}
	public String getDate() {
		return date;
	}
	public String getDesc() {
		return desc;
	}
	public String getIntegral() {
		return integral;
	}
	public String getMoney() {
		return money;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public String getStateOfDeal() {
		return stateOfDeal;
	}
	public String getStateOfPayMent() {
		return stateOfPayMent;
	}
	public int getViolationCheckAreaID() {
		return violationCheckAreaID;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBasis(String basis) {
		this.basis = basis;
	}
	public void setBreakLawInfoID(int breakLawInfoID) {
		this.breakLawInfoID = breakLawInfoID;
	}
	public void setCheckArea(String checkArea) {
		this.checkArea = checkArea;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public void setStateOfDeal(String stateOfDeal) {
		this.stateOfDeal = stateOfDeal;
	}
	public void setStateOfPayMent(String stateOfPayMent) {
		this.stateOfPayMent = stateOfPayMent;
	}
	public void setViolationCheckAreaID(int violationCheckAreaID) {
		this.violationCheckAreaID = violationCheckAreaID;
	}
	
}
