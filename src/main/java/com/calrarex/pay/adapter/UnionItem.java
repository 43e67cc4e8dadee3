/*
 * Immutable pair of a drawable resource id and a display name; UnionAdapter reads both when
 * filling a grid cell.
 */
package com.calrarex.pay.adapter;

/**
 * 银联支付页的一家银行：图标和名称
 */
public class UnionItem {
    private int iconRes;
    private String name;

    public UnionItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
