/*
 * Holds one account movement bound to XStream element providentCard: an increase or decrease
 * amount, an account balance, an arrival date and a service type, all as strings. Unlike
 * ProvidentdepositModel, it has no payment month.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("providentCard")
public class ProvidentCardSjzModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The field names double as XML element names, so renaming one stops it being filled from
	 * existing XML.
	 */
	private String accountBalance;
	private String arrivalDate;
	private String decreaseAmount;
	private String increaseAmount;
	private String serviceType;
	public String getAccountBalance() {
		return accountBalance;
	}
	public String getArrivalDate() {
		return arrivalDate;
	}
	public String getDecreaseAmount() {
		return decreaseAmount;
	}
	public String getIncreaseAmount() {
		return increaseAmount;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	public void setDecreaseAmount(String decreaseAmount) {
		this.decreaseAmount = decreaseAmount;
	}
	public void setIncreaseAmount(String increaseAmount) {
		this.increaseAmount = increaseAmount;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
}
