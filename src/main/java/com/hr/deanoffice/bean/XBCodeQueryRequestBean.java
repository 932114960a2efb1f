/*
 * Holds two lists of code-and-name pairs, sickTime and AdvisoryType, each entry a MarryBean. Both
 * lists have getters only and read null until populated.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 通用代码
 */
public class XBCodeQueryRequestBean {

    private List<MarryBean> sickTime;//患病时长

    private List<MarryBean> AdvisoryType;//咨询类型


    public List<MarryBean> getAdvisoryType() {
        return AdvisoryType;
    }

    public List<MarryBean> getSickTime() {
        return sickTime;
    }


    public static class MarryBean {
        /**
         * encode : code
         * name : name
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
}
