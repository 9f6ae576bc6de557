/*
 * Carries one VIP product's fields; callers set the public fields directly and the getters only
 * read them back, with both prices kept as text rather than numbers.
 */
package com.prilania.base.entitys;

/**
 * A VIP product, as VipInfoAdapter lists it.
 */
public class AppProductInfo {

    public int id;
    public String product_name;
    public String vip_type;
    public String original_price;
    public String price;

    public int getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }
}
