/*
 * Serializable bean describing one ad: a title, ad, close, horizontal and vertical image strings,
 * an image direction, a jump URL, a show count, an sk_id and a show_millisecond value. Every field
 * is private and reached only through plain getters and setters.
 */
package com.calrarex.pay.pa.dto;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class shape, so adding or
 * removing fields changes it and stops older serialized copies from loading.
 */
public class LoginAd implements Serializable {
    private String title;
    private String ad_img;
    private String close_img;
    private String img_direction;
    private String jump_url;
    private int show_num;
    private String horizontal_img;

    private String vertical_img;

    private int sk_id;

    /**
     * An int, so the largest value it can hold is 2147483647.
     */
    private int show_millisecond;

    public int getShow_millisecond() {
        return show_millisecond;
    }

    public void setShow_millisecond(int show_millisecond) {
        this.show_millisecond = show_millisecond;
    }

    public int getSk_id() {
        return sk_id;
    }

    public void setSk_id(int sk_id) {
        this.sk_id = sk_id;
    }

    public String getHorizontal_img() {
        return horizontal_img;
    }

    public void setHorizontal_img(String horizontal_img) {
        this.horizontal_img = horizontal_img;
    }

    public String getVertical_img() {
        return vertical_img;
    }

    public void setVertical_img(String vertical_img) {
        this.vertical_img = vertical_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getClose_img() {
        return close_img;
    }

    public void setClose_img(String close_img) {
        this.close_img = close_img;
    }

    public String getImg_direction() {
        return img_direction;
    }

    public void setImg_direction(String img_direction) {
        this.img_direction = img_direction;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public int getShow_num() {
        return show_num;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    @Override
    public String toString() {
        // Prints only title, ad_img, close_img, img_direction, jump_url and show_num;
        // horizontal_img, vertical_img, sk_id and show_millisecond are left out. Null strings
        // appear as the text null inside the quotes.
        return "LoginAd{" +
                "title='" + title + '\'' +
                ", ad_img='" + ad_img + '\'' +
                ", close_img='" + close_img + '\'' +
                ", img_direction='" + img_direction + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", show_num=" + show_num +
                '}';
    }
}
