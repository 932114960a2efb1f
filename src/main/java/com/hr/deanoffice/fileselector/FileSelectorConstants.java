package com.hr.deanoffice.fileselector;

/** Keys and values of the file-selector screen's Intent. */
public class FileSelectorConstants {

    /** The value callers put under "selector_request_code_key"; the screen hands it back. */
    public static final int SELECTOR_REQUEST_CODE = 0x101;
}
