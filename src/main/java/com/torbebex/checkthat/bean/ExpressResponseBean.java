/*
 * Holds one tracking lookup for a mail number: the courier names, a list of ExpressNote entries,
 * and the lookup status, message and error code, plus the BaseBean fields. Values are stored only
 * as they are set, and no field is derived from another. Besides XStream's alias, the class is
 * marked with RootName, KeyField, ListField and Constant annotations.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.ExpressNote;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import unnamed.Constant;
import unnamed.KeyField;
import unnamed.ListField;
import unnamed.RootName;

/**
 * 快递详细信息
 */

@XStreamAlias(value = "pckj")
@RootName(name = "expressBean")
public class ExpressResponseBean extends BaseBean implements Serializable {
	/**
	 * Fixed at 1 so streams written before field changes still load. The BaseBean fields are not
	 * part of the serialized form because BaseBean is not Serializable.
	 */
	@Constant
	private static final long serialVersionUID = 1L;
	@KeyField(name = "expressId")
	private String expressId;
	private String errCode;
	private String expSpellName;
	private String expTextName;
	private String mailNo;
	private String remark;
	/**
	 * The same name, expressId, appears here and on the KeyField annotation above. Java
	 * serialization needs the list and every ExpressNote in it to be serializable.
	 */
	@ListField(name = "expressId")
	private List<ExpressNote> data;
	private String ord;
	private String cache;
	private String html;
	/**
	 * A mutable Date; the getter and setter pass the same object, so changes made through any
	 * shared reference show in the bean.
	 */
	private Date updated;
	private String status;
	private String message;
	/**
	 * Primitive, so it reads 0 until set.
	 */
	private int imageId;
	public String getCache() {
		return cache;
	}
	public List<ExpressNote> getData() {
		return data;
	}
	public String getErrCode() {
		return errCode;
	}
	public String getExpSpellName() {
		return expSpellName;
	}
	public String getExpTextName() {
		return expTextName;
	}
	public String getExpressId() {
		return expressId;
	}
	public String getHtml() {
		return html;
	}
	public int getImageId() {
		return imageId;
	}
	public String getMailNo() {
		return mailNo;
	}
	public String getMessage() {
		return message;
	}
	public String getOrd() {
		return ord;
	}
	public String getRemark() {
		return remark;
	}
	public String getStatus() {
		return status;
	}
	public Date getUpdated() {
		return updated;
	}
	public void setCache(String cache) {
		this.cache = cache;
	}
	public void setData(List<ExpressNote> data) {
		this.data = data;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setExpSpellName(String expSpellName) {
		this.expSpellName = expSpellName;
	}
	public void setExpTextName(String expTextName) {
		this.expTextName = expTextName;
	}
	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}
	public void setHtml(String html) {
		this.html = html;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOrd(String ord) {
		this.ord = ord;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUpdated(Date updated) {
		this.updated = updated;
	}
	
}
