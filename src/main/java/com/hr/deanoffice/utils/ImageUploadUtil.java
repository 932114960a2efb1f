package com.hr.deanoffice.utils;

public class ImageUploadUtil {
}
