/*
 * Groups personal, employment and insurance details as string properties, mapped by XStream under
 * the element alias "pckj", the same alias its sibling beans use. Each getter and setter reads or
 * writes one field directly, with no conversion or validation. Values such as Salary and workDate
 * keep whatever text they were given, and unset ones return null. Unlike its siblings, it declares
 * neither Serializable nor a serialVersionUID itself, so whether it can be Java-serialized depends
 * on BaseBean.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pckj")
public class UserInfoSocialCardBean extends BaseBean {

    /**
     * The uppercase names JSESSIONID and Salary become XStream element names exactly as cased, so
     * renaming either field changes the XML it reads and writes.
     */
    private String JSESSIONID;
    private String userImagePath;
    private String companyCode;
    private String idCard;
    private String insureType;
    private String houseHoldType;
    private String workDate;
    private String houseHoldAddress;
    private String insuredPersonPhoneNo;
    private String fixedPointMedical;
    private String userName;
    private String sex;
    private String companyName;
    private String Salary;
    private String sf;
    private String personType;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFixedPointMedical() {
        return fixedPointMedical;
    }

    public String getHouseHoldAddress() {
        return houseHoldAddress;
    }

    public String getHouseHoldType() {
        return houseHoldType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInsureType() {
        return insureType;
    }

    public String getInsuredPersonPhoneNo() {
        return insuredPersonPhoneNo;
    }

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public String getPersonType() {
        return personType;
    }

    /**
     * This getter reads the capitalized Salary field, while the property seen through getSalary
     * and setSalary is named salary.
     */
    public String getSalary() {
        return Salary;
    }

    public String getSex() {
        return sex;
    }

    public String getSf() {
        return sf;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setFixedPointMedical(final String fixedPointMedical) {
        this.fixedPointMedical = fixedPointMedical;
    }

    public void setHouseHoldAddress(final String houseHoldAddress) {
        this.houseHoldAddress = houseHoldAddress;
    }

    public void setHouseHoldType(final String houseHoldType) {
        this.houseHoldType = houseHoldType;
    }

    public void setIdCard(final String idCard) {
        this.idCard = idCard;
    }

    public void setInsureType(final String insureType) {
        this.insureType = insureType;
    }

    public void setInsuredPersonPhoneNo(final String insuredPersonPhoneNo) {
        this.insuredPersonPhoneNo = insuredPersonPhoneNo;
    }

    public void setJSESSIONID(final String jSESSIONID) {
        JSESSIONID = jSESSIONID;
    }

    public void setPersonType(final String personType) {
        this.personType = personType;
    }

    /**
     * The lowercase parameter and the capitalized field differ only by case, so assigning without
     * "this" still reaches the field.
     */
    public void setSalary(final String salary) {
        Salary = salary;
    }

    public void setSex(final String sex) {
        this.sex = sex;
    }

    public void setSf(final String sf) {
        this.sf = sf;
    }

    public void setUserImagePath(final String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setWorkDate(final String workDate) {
        this.workDate = workDate;
    }

}
