/*
 * Mutable holder for update-related values, an int version code, an int vip value and several
 * strings; each field has a plain getter and setter with no validation or derived state.
 */
package com.belvevan.study.update;

public class Data_updataVserion {

	/**
	 * Int fields default to 0 and strings to null until their setters run, so callers must handle
	 * unset values.
	 */
	private int versionCode;
	private String version, notice, down, msg;
	/**
	 * This is an int rather than a boolean, and this class gives its values no meaning.
	 */
	private int vip;
	private String vipFreeDate;
	private String betaNotice;

	
	public String getBetaNotice() {
		return betaNotice;
	}
	public void setBetaNotice(String betaNotice) {
		this.betaNotice = betaNotice;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public int getVip() {
		return vip;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public String getVipFreeDate() {
		return vipFreeDate;
	}
	public void setVipFreeDate(String vipFreeDate) {
		this.vipFreeDate = vipFreeDate;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getDown() {
		return down;
	}
	public void setDown(String down) {
		this.down = down;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
