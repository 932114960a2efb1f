/*
 * Carries one drug search result as a code, a name, a type and a type name, all strings exposed
 * only through getters.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class XOQueryDrugListBean implements Serializable{

//    -code 编码
//    -name 药品名称
//    -type 类型

    private String code;
    private String drugTypeName;
    private String name;
    private String type;

    public String getCode() {
        return code;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
