/*
 * Wraps a list of RowsBean entries with a name, a type, an int total and a selection flag. Each
 * row carries its own ids, status strings, two int flags and its own selection flag. Outer and row
 * data are set independently through setters, and no method here derives one value from another.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class LeavePrivate {

    /**
     * Starts at 0 and is never computed from rows, so it can differ from rows.size() unless the
     * caller keeps the two equal.
     */
    private int total;
    private String name;
    private String type;
    private boolean isCheck;

    /**
     * Null until setRows is called; the list is kept by reference, not copied.
     */
    private List<RowsBean> rows;

    public String getName() {
        return name;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the fields in the order total, name, type, rows, isCheck. The rows value goes through
     * the list's toString, and since RowsBean declares no toString of its own, each row shows as
     * its class name and hash code.
     */
    @Override
    public String toString() {
        return "LeavePrivate{" +
                "total=" + total +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", rows=" + rows +
                ", isCheck=" + isCheck +
                '}';
    }

    /**
     * Static, so rows can be created without an enclosing LeavePrivate instance.
     */
    public static class RowsBean {

        private String catalog;
        private String form;
        private String status;
        private String id;
        private String processDefinitionId;
        private String processStarter;
        private String processInstanceId;
        /**
         * Both int flags are 0 when never set; the class gives their values no meaning and stores
         * whatever is passed.
         */
        private int stop_flg;
        private String taskId;
        private int del_flg;
        private String tenantId;
        /**
         * Independent of the outer LeavePrivate flag: setting one never changes the other, so
         * marking the outer object does not mark its rows.
         */
        private boolean isCheck;

        public String getCatalog() {
            return catalog;
        }

        public int getDel_flg() {
            return del_flg;
        }

        public String getForm() {
            return form;
        }

        public String getId() {
            return id;
        }

        public String getProcessDefinitionId() {
            return processDefinitionId;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getProcessStarter() {
            return processStarter;
        }

        public String getStatus() {
            return status;
        }

        public int getStop_flg() {
            return stop_flg;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDel_flg(int del_flg) {
            this.del_flg = del_flg;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProcessDefinitionId(String processDefinitionId) {
            this.processDefinitionId = processDefinitionId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public void setProcessStarter(String processStarter) {
            this.processStarter = processStarter;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStop_flg(int stop_flg) {
            this.stop_flg = stop_flg;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
