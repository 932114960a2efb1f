/*
 * Holds one to-do item for an employee code: a code, title, time and type, all strings with plain
 * accessors.
 */
package com.hr.deanoffice.bean;

public class ToDoBean {

    private String emp_code;
    private String todo_code;
    private String todo_title;
    private String todo_time;
    private String todo_type;

    public String getEmp_code() {
        return emp_code;
    }

    public String getTodo_code() {
        return todo_code;
    }

    public String getTodo_time() {
        return todo_time;
    }

    public String getTodo_title() {
        return todo_title;
    }

    public String getTodo_type() {
        return todo_type;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public void setTodo_code(String todo_code) {
        this.todo_code = todo_code;
    }

    public void setTodo_time(String todo_time) {
        this.todo_time = todo_time;
    }

    public void setTodo_title(String todo_title) {
        this.todo_title = todo_title;
    }

    public void setTodo_type(String todo_type) {
        this.todo_type = todo_type;
    }
}
