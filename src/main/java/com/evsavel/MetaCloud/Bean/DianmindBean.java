/*
 * One recharge option: wallet is the amount in whole yuan, and select marks whether that option is
 * the one chosen.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * One recharge amount on the wallet screen.
 */
public class DianmindBean {

    /**
     * 充值金额（元）
     */
    private int wallet;
    /**
     * Settable, so the screen can move the choice from one option to another in place.
     */
    private boolean select;

    public int getWallet() {
        return wallet;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
