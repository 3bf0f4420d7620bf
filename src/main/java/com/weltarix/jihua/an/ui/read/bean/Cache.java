/*
 * Holds a char array and a separate long size, each set on its own with no check tying them
 * together.
 */
package com.weltarix.jihua.an.ui.read.bean;

public class Cache {
	private char[] data;
	private long size;

	public char[] getData() {
		return this.data;
	}

	public long getSize() {
		return this.size;
	}

	public void setData(char[] data) {
		this.data = data;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
