/*
 * Holds one postal lookup row bound to XStream element zipCode: an area code, a place name and a
 * postal code. All three are strings, so leading zeros in the codes are kept.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("zipCode")
public class ZipCode implements Serializable {
	private static final long serialVersionUID = 1L;
	private String areaCode;
	private String place;
	private String postCode;
	public String getAreaCode() {
		return areaCode;
	}
	public String getPlace() {
		return place;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
}
