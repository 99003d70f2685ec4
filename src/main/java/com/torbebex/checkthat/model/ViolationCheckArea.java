/*
 * Pairs a query area with a plate number under an int id, and marks both strings @Unique.
 * BreakLawInfo holds a violationCheckAreaID field of the same name. With no XStream alias, it is
 * not bound to XML by annotation.
 */
package com.torbebex.checkthat.model;

import java.io.Serializable;

import unnamed.Id;
import unnamed.Unique;

public class ViolationCheckArea implements Serializable{

	private static final long serialVersionUID = 1L;
	//查询范围
	@Unique
	private String checkArea;
	//车牌号
	@Unique
	private String plateNumber;
	
	@Id
	private int violationCheckAreaID;

	public String getCheckArea() {
		return checkArea;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public int getViolationCheckAreaID() {
		return violationCheckAreaID;
	}

	public void setCheckArea(String checkArea) {
		this.checkArea = checkArea;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setViolationCheckAreaID(int violationCheckAreaID) {
		this.violationCheckAreaID = violationCheckAreaID;
	}

}
