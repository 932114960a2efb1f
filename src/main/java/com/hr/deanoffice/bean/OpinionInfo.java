/*
 * Holds one opinion record: a code, text, date, employee code and several int flags, plus a
 * boolean selection mark. All fields are plain get/set except the content. The content getter
 * decodes the stored text each time it is read, while the raw encoded form stays in the field.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OpinionInfo implements Serializable {

	private String advice_code;

	private String advice_content;
	private String advice_date;
	
	/**
	 * The int flags default to 0 until a setter stores another value.
	 */
	private int is_read;
	private int is_send;
	private int del_flg;
	
	private int stop_flg;
	private int is_scratch;
	private String emp_code;
	
	
	/**
	 * Starts false and changes only through setCheck.
	 */
	private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAdvice_code() {
		return advice_code;
	}

	// 内容经过两次 URL 编码，需解码两次
	public String getAdvice_content() {
		// If a decode step throws, the exception is printed and whatever content holds at that
		// point is returned. That is the empty string when the first step fails, or the
		// once-decoded text when the second one does.
		String content = "";
		try {
			// Example: stored "%2541" decodes once to "%41" and again to "A"; each decode also
			// turns '+' into a space.
			content = URLDecoder.decode(this.advice_content,"UTF-8");
			content = URLDecoder.decode(content,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return content;
	}

	public String getAdvice_date() {
		return advice_date;
	}

	public int getDel_flg() {
		return del_flg;
	}

	public String getEmp_code() {
		return emp_code;
	}

	public int getIs_read() {
		return is_read;
	}

	public int getIs_scratch() {
		return is_scratch;
	}

	public int getIs_send() {
		return is_send;
	}

	public int getStop_flg() {
		return stop_flg;
	}

	public void setAdvice_code(String advice_code) {
		this.advice_code = advice_code;
	}

	public void setAdvice_content(String advice_content) {
		this.advice_content = advice_content;
	}

	public void setAdvice_date(String advice_date) {
		this.advice_date = advice_date;
	}

	public void setDel_flg(int del_flg) {
		this.del_flg = del_flg;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}

	public void setIs_scratch(int is_scratch) {
		this.is_scratch = is_scratch;
	}

	public void setIs_send(int is_send) {
		this.is_send = is_send;
	}

	public void setStop_flg(int stop_flg) {
		this.stop_flg = stop_flg;
	}
	
}
