/*
 * Holds one deposit record bound to XStream element deposit. It has the same movement fields as
 * ProvidentCardSjzModel plus a payment month, all kept as strings exactly as received.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("deposit")
public class ProvidentdepositModel implements Serializable {


	private static final long serialVersionUID = 1L;
	private String accountBalance;
    private String arrivalDate;
    private String decreaseAmount;
    private String increaseAmount;
    private String paymentMonth;
    private String serviceType;
	/**
	 * This static accessor exposes the fixed serialVersionUID. XStream skips static fields, so the
	 * constant never appears as an XML element.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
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
	public String getPaymentMonth() {
		return paymentMonth;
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
	public void setPaymentMonth(String paymentMonth) {
		this.paymentMonth = paymentMonth;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

}
