/*
 * Captures a switch and a target state so that setChecked can run later, for example when posted
 * to a handler or a view.
 */
package com.ralvitix.app.widget;

class SetCheckedRunnable implements Runnable {
    final SwitchButton switchButton;
    final boolean checked;

    SetCheckedRunnable(SwitchButton switchButton, boolean checked) {
        this.switchButton = switchButton;
        this.checked = checked;
    }

    public void run() {
        switchButton.setChecked(checked);
    }
}
