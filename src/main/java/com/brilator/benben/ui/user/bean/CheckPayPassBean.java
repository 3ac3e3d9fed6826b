/*
 * Carries one integer, falg, through a plain getter and setter.
 */
package com.brilator.benben.ui.user.bean;

public class CheckPayPassBean {

    private int falg;
    public int getFalg() {
        return falg;
    }
    public void setFalg(int falg) {
        this.falg = falg;
    }
}
