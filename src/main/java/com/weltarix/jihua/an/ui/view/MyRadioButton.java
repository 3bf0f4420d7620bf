/*
 * Radio button that carries two extra values, a string field and an int raw, which callers set and
 * read back to identify the choice.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {
	
	public String getField() {
		return field;
	}

	public int getRaw() {
		return raw;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setRaw(int raw) {
		this.raw = raw;
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MyRadioButton(Context context){
		super(context);
	}

	public String field;
	public int raw;
	
	/**
	 * Same effect as setField; both write the public field.
	 */
	public void setfield(String name){
		this.field=name;
	}
	
}
