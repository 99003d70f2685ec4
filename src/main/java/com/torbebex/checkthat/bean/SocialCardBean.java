/*
 * Holds string properties under the shared XStream alias "pckj": identity number, password,
 * verification code and its image, session id, user and card identifiers, and city. Accessors
 * store and return values unchanged and without checks, so unset fields read as null.
 */
package com.torbebex.checkthat.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("pckj")
public class SocialCardBean extends BaseBean implements Serializable {

    /**
     * Held at 1L so that serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String            JSESSIONID;
    private String            verifyCodeImg;
    private String            verifyCode;
    /**
     * Like JSESSIONID, this field is capitalized, and XStream uses the field name as the element
     * name, so the XML shows it with exactly this casing.
     */
    private String            IDNumber;
    private String            password;
    private String            userID;
    private String            userName;
    private String            socialcardID;
    private String            city;

    public String getCity() {
        return city;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public String getPassword() {
        return password;
    }

    public String getSocialcardID() {
        return socialcardID;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyCodeImg() {
        return verifyCodeImg;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    /**
     * The parameter and the field differ only in case, so the assignment needs no "this"
     * qualifier.
     */
    public void setIDNumber(final String iDNumber) {
        IDNumber = iDNumber;
    }

    public void setJSESSIONID(final String jSESSIONID) {
        JSESSIONID = jSESSIONID;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setSocialcardID(final String socialcardID) {
        this.socialcardID = socialcardID;
    }

    public void setUserID(final String userID) {
        this.userID = userID;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setVerifyCode(final String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeImg(final String verifyCodeImg) {
        this.verifyCodeImg = verifyCodeImg;
    }
}
