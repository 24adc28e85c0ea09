/*
 * Holds one item of goods as values fixed by the constructor: an int id, plus the name, price,
 * description and token as strings, read back through getters only.
 */
package com.belvevan.study.user;

/**
 * One of the goods on sale, with the token its payment request is sent with.
 */
public class VipInfoData {
    private final int id;
    private final String name;
    /**
     * Kept as text, so it is shown as given and never parsed or summed here.
     */
    private final String price;
    private final String description;
    private final String access_token;

    public VipInfoData(int id, String name, String price, String description, String access_token) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.access_token = access_token;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getAccess_token() {
        return access_token;
    }
}
