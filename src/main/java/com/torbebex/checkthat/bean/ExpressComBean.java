/*
 * Describes one courier company for display: a name, an image id and a sort key. It has no XStream
 * alias and no BaseBean parent.
 */
package com.torbebex.checkthat.bean;

import java.io.Serializable;

public class ExpressComBean implements Serializable {

	private static final long serialVersionUID = 2572799339980712901L;
	/**
	 * Defaults to 0 when never set.
	 */
	private int imageId;
	private String name;
	private String sortKey;
	public int getImageId() {
		return imageId;
	}
	public String getName() {
		return name;
	}
	public String getSortKey() {
		return sortKey;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
