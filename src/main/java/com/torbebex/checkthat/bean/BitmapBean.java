package com.torbebex.checkthat.bean;

import java.io.Serializable;

/**
 * A screenshot's bytes, handed back to the main page in a result Intent.
 */
public class BitmapBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private byte[] bitmap;

	public byte[] getBitmap() {
		return bitmap;
	}

	public void setBitmap(byte[] bitmap) {
		this.bitmap = bitmap;
	}
}
