/*
 * Callbacks for the confirm and cancel buttons of a dialog shown by DialogUtils.
 */
package com.common.interfaces;

public interface OnDialogClickListener {

    void confirm();

    void cancel();
}
