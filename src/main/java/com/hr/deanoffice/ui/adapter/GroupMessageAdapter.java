package com.hr.deanoffice.ui.adapter;

public class GroupMessageAdapter {
}
