package com.hr.deanoffice.common.tools.image;

public class PictureLoader {
}
