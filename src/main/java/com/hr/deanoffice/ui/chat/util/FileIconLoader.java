package com.hr.deanoffice.ui.chat.util;

public class FileIconLoader {
}
