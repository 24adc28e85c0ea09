/*
 * Keeps one invited user's id, name and sign-up time as final strings set once by the constructor;
 * the time stays the text it was given and is never parsed here.
 */
package com.belvevan.study.user;

/**
 * One user who signed up with my invite code.
 */
public class InviteInfoData {
    private final String uid;
    private final String name;
    private final String created_at;

    public InviteInfoData(String uid, String name, String created_at) {
        this.uid = uid;
        this.name = name;
        this.created_at = created_at;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }
}
