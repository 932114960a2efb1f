/*
 * Holds the settings of one bound mail account. These are the address and password, the incoming
 * server (type, host, port, SSL flag) and the outgoing server (host, port, SSL flag), tied to an
 * employee job number, plus an interval value. It is a plain bean with a getter and a setter for
 * each field, all plain assignments with no checks or conversions, and it implements Serializable
 * so an instance can be passed in serialized form.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 绑定的邮箱
 */
public class MailAccount  implements Serializable {
    private String id;
    private String employeeJobno;
    private String email;
    private String pwd;
    private String nickName;
    private String receiveType;
    private String receiveHost;
    /**
     * Ports are plain ints that stay 0 until set, and nothing here checks that they fall between 1
     * and 65535.
     */
    private int receivePort;
    /**
     * The comment gives meaning only to 0 and 1, but the int type accepts any other value
     * unchanged, and the default is 0 (no SSL).
     */
    private int receiveSsl;//0:不使用ssl 1:使用ssl
    private String sendHost;
    private int sendPort;
    private int sendSsl;//0:不使用ssl 1:使用ssl
    /**
     * This class does not fix the unit of the interval, and it stays 0 until setTiming is called.
     */
    private int timing;//间隔

    public String getEmail() {
        return email;
    }

    public String getEmployeeJobno() {
        return employeeJobno;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReceiveHost() {
        return receiveHost;
    }

    public int getReceivePort() {
        return receivePort;
    }

    public int getReceiveSsl() {
        return receiveSsl;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public String getSendHost() {
        return sendHost;
    }

    public int getSendPort() {
        return sendPort;
    }

    public int getSendSsl() {
        return sendSsl;
    }

    public int getTiming() {
        return timing;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeJobno(String employeeJobno) {
        this.employeeJobno = employeeJobno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setReceiveHost(String receiveHost) {
        this.receiveHost = receiveHost;
    }

    public void setReceivePort(int receivePort) {
        this.receivePort = receivePort;
    }

    public void setReceiveSsl(int receiveSsl) {
        this.receiveSsl = receiveSsl;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public void setSendHost(String sendHost) {
        this.sendHost = sendHost;
    }

    public void setSendPort(int sendPort) {
        this.sendPort = sendPort;
    }

    public void setSendSsl(int sendSsl) {
        this.sendSsl = sendSsl;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    @Override
    public String toString() {
        return "MailAccount{" +
                "id='" + id + '\'' +
                ", employeeJobno='" + employeeJobno + '\'' +
                ", email='" + email + '\'' +
                ", pwd='" + pwd + '\'' +
                ", nickName='" + nickName + '\'' +
                ", receiveType='" + receiveType + '\'' +
                ", receiveHost='" + receiveHost + '\'' +
                ", receivePort=" + receivePort +
                ", receiveSsl=" + receiveSsl +
                ", sendHost='" + sendHost + '\'' +
                ", sendPort=" + sendPort +
                ", sendSsl=" + sendSsl +
                ", timing=" + timing +
                '}';
    }
}
