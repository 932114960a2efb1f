/*
 * Wraps a list of MarryBean entries, each a read-only encode/name pair; the list getter returns
 * the stored reference, which is null when absent.
 */
package com.hr.deanoffice.bean;

import java.util.List;

//服务方式接口
public class XIServiceModeBean {

    private List<MarryBean> serviceMode;

    public List<MarryBean> getServiceMode() {
        return serviceMode;
    }

    public static class MarryBean {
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
