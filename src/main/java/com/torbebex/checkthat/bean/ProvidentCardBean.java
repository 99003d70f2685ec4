/*
 * Holds one provident fund card lookup: card and certificate numbers, city, a password, a
 * verification code and its image address, and the session id. It also carries lists of company
 * and deposit models, over the BaseBean fields. Inputs and results share one object, and nothing
 * here checks that any field is set.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.ProvidentCardCompanyModel;
import com.torbebex.checkthat.model.ProvidentdepositModel;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

@XStreamAlias(value="pckj")
public class ProvidentCardBean extends BaseBean implements Serializable{

	/**
	 * Also exposed by the static getSerialVersionUID, which returns 1. BaseBean's fields are not
	 * part of the Java serialized form, since BaseBean is not Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String cardNo;//证件号码
	private String cardType;//证件类型
	private String city;//城市
	/**
	 * Both lists are held by reference; Java serialization needs them and their elements to be
	 * serializable.
	 */
	private List<ProvidentCardCompanyModel> companyModels;//单位
	private List<ProvidentdepositModel> deposits;//账单列表
	private String gjjzh;//公积金账户
	private String grdjhh;//个人登记号
	private String JSESSIONID;
	/**
	 * lx and vnv are kept as given, with no value set or format enforced.
	 */
	private String lx;
	/**
	 * Stored as plain text. It is not transient, so it is included in Java serialization and in
	 * any XStream output of the bean.
	 */
	private String password;//密码
	private String providentcardID;//公积金卡号
	private String userID;//用户ID
	private String verifyCode;//验证码
	private String verifyCodeImg;//验证码地址
	private String vnv;
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public String getCity() {
		return city;
	}
	public List<ProvidentCardCompanyModel> getCompanyModels() {
		return companyModels;
	}
	public List<ProvidentdepositModel> getDeposits() {
		return deposits;
	}
	public String getGjjzh() {
		return gjjzh;
	}
	public String getGrdjhh() {
		return grdjhh;
	}
	public String getJSESSIONID() {
		return JSESSIONID;
	}
	public String getLx() {
		return lx;
	}
	public String getPassword() {
		return password;
	}
	public String getProvidentcardID() {
		return providentcardID;
	}
	public String getUserID() {
		return userID;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public String getVerifyCodeImg() {
		return verifyCodeImg;
	}
	public String getVnv() {
		return vnv;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCompanyModels(List<ProvidentCardCompanyModel> companyModels) {
		this.companyModels = companyModels;
	}
	public void setDeposits(List<ProvidentdepositModel> deposits) {
		this.deposits = deposits;
	}
	public void setGjjzh(String gjjzh) {
		this.gjjzh = gjjzh;
	}
	public void setGrdjhh(String grdjhh) {
		this.grdjhh = grdjhh;
	}
	public void setJSESSIONID(String jSESSIONID) {
		JSESSIONID = jSESSIONID;
	}
	public void setLx(String lx) {
		this.lx = lx;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setProvidentcardID(String providentcardID) {
		this.providentcardID = providentcardID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public void setVerifyCodeImg(String verifyCodeImg) {
		this.verifyCodeImg = verifyCodeImg;
	}
	public void setVnv(String vnv) {
		this.vnv = vnv;
	}
}
