/*
 * Holds a list of ZipCode entries and two strings, type and content, under the XStream alias
 * "pckj". The setter keeps the caller's list itself rather than a copy, and each unset field reads
 * back as null.
 */
package com.torbebex.checkthat.bean;

import com.torbebex.checkthat.model.ZipCode;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

@XStreamAlias("pckj")
public class ZipCodeBean extends BaseBean implements Serializable {

    /**
     * Held at 1L for serialization compatibility across compatible field changes.
     */
    private static final long             serialVersionUID = 1L;

    private List<ZipCode>                 zipCodes;
    private String                        type;
    private String                        content;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public List<ZipCode> getZipCodes() {
        return zipCodes;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setZipCodes(final List<ZipCode> zipCodes) {
        this.zipCodes = zipCodes;
    }

}
