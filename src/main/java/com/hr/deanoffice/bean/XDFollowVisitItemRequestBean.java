/*
 * Holds one code-and-name pair, matching a single entry of the data array in the comment below.
 * Both fields are read-only here and start null.
 */
package com.hr.deanoffice.bean;

/**
 * 随访项目
 */
public class XDFollowVisitItemRequestBean {
    /**
       "data":[
       {
          "encode":"01",
          "name":"医嘱"
       },
       {
          "encode":"02",
          "name":"检验"
       },
       {
          "encode":"03",
          "name":"检查"
       },
       {
          "encode":"04",
          "name":"评估"
        }]
     */
    private String encode;
    private String name;

    public String getEncode() {
        return encode;
    }

    public String getName() {
        return name;
    }
}
