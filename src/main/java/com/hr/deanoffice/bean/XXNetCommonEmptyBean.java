package com.hr.deanoffice.bean;

/**
 * 不携带数据内容的通用返回实体类
 */

public class XXNetCommonEmptyBean {
}
