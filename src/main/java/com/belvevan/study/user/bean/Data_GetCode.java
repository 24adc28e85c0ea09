package com.belvevan.study.user.bean;

/**
 * The answer to a request for a mailed code.
 */
public class Data_GetCode {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
