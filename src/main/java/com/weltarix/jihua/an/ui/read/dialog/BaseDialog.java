/*
 * Contract for dialogs that report whether they are shown, and can be shown and dismissed.
 */
package com.weltarix.jihua.an.ui.read.dialog;

public interface BaseDialog {
	abstract Boolean isShow();
	
	abstract void show();

	abstract void dismiss();
}
