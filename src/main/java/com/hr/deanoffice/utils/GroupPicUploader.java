package com.hr.deanoffice.utils;

public class GroupPicUploader {
}
