/*
 * Carries one vehicle's identification details, a session id, verification-code fields and a list
 * of BreakLawInfo records, added to the BaseBean fields. Every property is a plain field with a
 * getter and setter, so no rule ties one field to another. XStream maps the class to the element
 * named by its alias, and several beans in this package share that alias.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.BreakLawInfo;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

import unnamed.KeyField;
import unnamed.TextField;

/**
 * Other bean classes use the same alias, so the XML element name alone does not tell which class a
 * document belongs to; the caller has to choose the target type.
 */
@XStreamAlias(value="pckj")
public class CarBean extends BaseBean implements Serializable{

	/**
	 * Fixed at 1 so Java deserialization accepts streams written before fields were added or
	 * removed. The fields inherited from BaseBean are not serialized, since BaseBean is not
	 * Serializable, and they come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so a bean whose id was never set reports 0 rather than null.
	 */
	@KeyField
	private int carID;
	@TextField
	private String userID;//用户ID
	@TextField
	private String attribution;//归属地
	@TextField
	private String carType;//车辆类型
	@TextField
	private String chassisNumber;//车辆识别代号(车架号码)
	@TextField
	private String engineNumber;//发动机编号(发动机号码)
	@TextField
	private String plateNumber;//号牌号码
	@TextField
	private String sessionId;//会话ID
	@TextField
	private String verifyCode;//验证码
	@TextField
	private String verifyCodeUrl;//验证码地址
	@TextField
	private String remark;
	@TextField
	private String lastSearchDate;//上次查询日期
	@TextField
	private String checkArea;
	
	/**
	 * Java serialization of the bean succeeds only if this list and each of its elements are
	 * serializable.
	 */
	@TextField
	private List<BreakLawInfo> breakLawInfos;
	
	
	public String getAttribution() {
		return attribution;
	}
	public List<BreakLawInfo> getBreakLawInfos() {
		return breakLawInfos;
	}
	public int getCarID() {
		return carID;
	}
	public String getCarType() {
		return carType;
	}
	public String getChassisNumber() {
		return chassisNumber;
	}
	public String getCheckArea() {
		return checkArea;
	}
	public String getEngineNumber() {
		return engineNumber;
	}
	public String getLastSearchDate() {
		return lastSearchDate;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public String getRemark() {
		return remark;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getUserID() {
		return userID;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public String getVerifyCodeUrl() {
		return verifyCodeUrl;
	}
	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}
	public void setBreakLawInfos(List<BreakLawInfo> breakLawInfos) {
		this.breakLawInfos = breakLawInfos;
	}
	public void setCarID(int carID) {
		this.carID = carID;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}
	public void setCheckArea(String checkArea) {
		this.checkArea = checkArea;
	}
	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}
	public void setLastSearchDate(String lastSearchDate) {
		this.lastSearchDate = lastSearchDate;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public void setVerifyCodeUrl(String verifyCodeUrl) {
		this.verifyCodeUrl = verifyCodeUrl;
	}
}
