/*
 * Holds one XStream-mapped record under the root element alias "pckj". It keeps login inputs,
 * account details and a list of ProvidentCardSjzModel entries, all but the list as plain strings.
 * Each getter and setter returns or stores one field unchanged, with no parsing, validation or
 * defaults, so an unset field reads back as null.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.ProvidentCardSjzModel;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

/**
 * When XStream processes this annotation, the class is read and written under the element name
 * "pckj" instead of its qualified class name. The sibling beans use the same alias, so which class
 * an XStream instance maps "pckj" to depends on which annotated classes that instance processed.
 */
@XStreamAlias("pckj")
public class ProvidentCardSjzBean extends BaseBean implements Serializable {

    /**
     * Held at 1L so that Java serialization still accepts older serialized forms after compatible
     * field changes. Changing it makes earlier streams fail with InvalidClassException.
     */
    private static final long   serialVersionUID  = 1L;

    /**
     * XStream names elements after fields, so this one appears as "JSESSIONID" exactly as cased
     * here, and renaming the field changes the XML.
     */
    private String              JSESSIONID;
    private String              verifyCodeImg;
    private String              cardNo;
    private String              pwd;
    private String              type;
    private String              userID;
    private String              userName;
    private String              personCode;
    private String              idCard;
    private String              companyCode;
    private String              companyName;
    /**
     * Balance, dates, pay base and pay month stay as text in whatever form the caller or the XML
     * supplied. Anything that needs numbers or dates has to parse them, because nothing here
     * checks their format.
     */
    private String              accountBalance;
    private String              openDate;
    private String              payBase;
    private String              payMonth;
    private String              accountStatus;
    private String              accname;
    private String              year;
    private String              toDate;
    /**
     * The setter assigns the caller's list itself rather than a copy, so later changes to that
     * list show through getProvidenCards. A null is stored as given.
     */
    private List<ProvidentCardSjzModel> ProvidenCards;
    private String              yzm;

    public String getAccname() {
        return accname;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getPayBase() {
        return payBase;
    }

    public String getPayMonth() {
        return payMonth;
    }

    public String getPersonCode() {
        return personCode;
    }

    public List<ProvidentCardSjzModel> getProvidenCards() {
        return ProvidenCards;
    }

    public String getPwd() {
        return pwd;
    }

    public String getToDate() {
        return toDate;
    }

    public String getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifyCodeImg() {
        return verifyCodeImg;
    }

    public String getYear() {
        return year;
    }

    public String getYzm() {
        return yzm;
    }

    public void setAccname(final String accname) {
        this.accname = accname;
    }

    public void setAccountBalance(final String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountStatus(final String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setIdCard(final String idCard) {
        this.idCard = idCard;
    }

    public void setJSESSIONID(final String jSESSIONID) {
        JSESSIONID = jSESSIONID;
    }

    public void setOpenDate(final String openDate) {
        this.openDate = openDate;
    }

    public void setPayBase(final String payBase) {
        this.payBase = payBase;
    }

    public void setPayMonth(final String payMonth) {
        this.payMonth = payMonth;
    }

    public void setPersonCode(final String personCode) {
        this.personCode = personCode;
    }

    /**
     * The parameter differs from the capitalized field only by letter case, so the unqualified
     * assignment reaches the field without "this".
     */
    public void setProvidenCards(final List<ProvidentCardSjzModel> providenCards) {
        ProvidenCards = providenCards;
    }

    public void setPwd(final String pwd) {
        this.pwd = pwd;
    }

    public void setToDate(final String toDate) {
        this.toDate = toDate;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUserID(final String userID) {
        this.userID = userID;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setVerifyCodeImg(final String verifyCodeImg) {
        this.verifyCodeImg = verifyCodeImg;
    }

    public void setYear(final String year) {
        this.year = year;
    }

    public void setYzm(final String yzm) {
        this.yzm = yzm;
    }
}
