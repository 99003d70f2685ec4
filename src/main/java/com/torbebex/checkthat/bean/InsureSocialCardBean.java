/*
 * Gathers one person's social insurance records by category as five lists of model objects. It
 * adds the identity number, name, company, a year and an insurance type, on top of the BaseBean
 * fields. Each list is held and returned by reference, so a caller that changes a returned list
 * changes the bean. It is not Serializable and keeps no rule between fields.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.InjuriesModel;
import com.torbebex.checkthat.model.MaternityModel;
import com.torbebex.checkthat.model.OldageModel;
import com.torbebex.checkthat.model.UmemployentModel;
import com.torbebex.checkthat.model.YiliaoModel;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias(value="pckj")
public class InsureSocialCardBean extends BaseBean{

	private String companyCode;
	private String companyName;
	private String idCard;
	private List<InjuriesModel> injuriesmodels;//工伤保险记录
	private String insuranceListPath;
	/**
	 * An Integer, so it can be null; unboxing it into an int while unset throws
	 * NullPointerException.
	 */
	private Integer insureType;
	/**
	 * The field name differs from the setter's parameter only in letter case, which is why the
	 * setter assigns without this. Renaming the parameter to JSESSIONID would make it assign to
	 * itself and leave the field unchanged.
	 */
	private String JSESSIONID;
	private List<MaternityModel> maternitymodels;//生育
	private List<OldageModel> oldagemodels;//养老保险记录
	/**
	 * XStream names elements after fields unless they are aliased, so renaming this field changes
	 * the XML it reads and writes.
	 */
	private List<UmemployentModel> unemploymodels;//失业保险记录
	private String userName;
	private String year;
	private List<YiliaoModel> yiliaomodels;//医疗保险记录
	public String getCompanyCode() {
		return companyCode;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getIdCard() {
		return idCard;
	}
	public List<InjuriesModel> getInjuriesmodels() {
		return injuriesmodels;
	}
	public String getInsuranceListPath() {
		return insuranceListPath;
	}
	public Integer getInsureType() {
		return insureType;
	}
	public String getJSESSIONID() {
		return JSESSIONID;
	}
	public List<MaternityModel> getMaternitymodels() {
		return maternitymodels;
	}
	public List<OldageModel> getOldagemodels() {
		return oldagemodels;
	}
	public List<UmemployentModel> getUnemploymodels() {
		return unemploymodels;
	}
	public String getUserName() {
		return userName;
	}
	public String getYear() {
		return year;
	}
	public List<YiliaoModel> getYiliaomodels() {
		return yiliaomodels;
	}
	
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setInjuriesmodels(List<InjuriesModel> injuriesmodels) {
		this.injuriesmodels = injuriesmodels;
	}
	public void setInsuranceListPath(String insuranceListPath) {
		this.insuranceListPath = insuranceListPath;
	}
	public void setInsureType(Integer insureType) {
		this.insureType = insureType;
	}
	public void setJSESSIONID(String jSESSIONID) {
		JSESSIONID = jSESSIONID;
	}
	public void setMaternitymodels(List<MaternityModel> maternitymodels) {
		this.maternitymodels = maternitymodels;
	}
	public void setOldagemodels(List<OldageModel> oldagemodels) {
		this.oldagemodels = oldagemodels;
	}
	public void setUnemploymodels(List<UmemployentModel> unemploymodels) {
		this.unemploymodels = unemploymodels;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public void setYiliaomodels(List<YiliaoModel> yiliaomodels) {
		this.yiliaomodels = yiliaomodels;
	}
}
