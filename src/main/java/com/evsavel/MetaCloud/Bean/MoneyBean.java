/*
 * Pairs an amount, kept as a String, with a select flag that the screen toggles through setSelect;
 * the fields start as null and false.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * One recharge amount on the recharge screen.
 */
public class MoneyBean {

    private String money;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
