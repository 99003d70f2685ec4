/*
 * Holds one tracking entry of a shipment: a context text and a time, both strings, tied to a
 * shipment only by the expressId string. XStream binds it to elements named item.
 */
package com.torbebex.checkthat.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import unnamed.Id;
import unnamed.Table;
import unnamed.Transient;

@XStreamAlias("item")
@Table(name="expressNote")
public class ExpressNote implements Serializable {
	@Transient	
	private static final long serialVersionUID = 1L;
	private String context;
	private String expressId;
	/**
	 * The id annotation names its column noteId, the same as the field, and the int reads 0 until
	 * set.
	 */
	@Id(column="noteId")
	private int noteId;
	private String time;
	public String getContext() {
		return context;
	}
	public String getExpressId() {
		return expressId;
	}
	public int getNoteId() {
		return noteId;
	}
	public String getTime() {
		return time;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}
	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
