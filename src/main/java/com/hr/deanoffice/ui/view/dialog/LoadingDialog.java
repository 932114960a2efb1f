package com.hr.deanoffice.ui.view.dialog;

/**
 * The loading indicator holder that the order tab of the doctor workstation keeps as a field; it
 * has no behaviour of its own (the screens show loading with parent.view.pross.LoadingDialog).
 */
public class LoadingDialog {
}
