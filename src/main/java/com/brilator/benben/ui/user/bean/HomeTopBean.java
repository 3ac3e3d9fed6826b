/*
 * Holds a label string, a chosed flag that starts false, and two integer ids, aid and pid. All
 * four are mutable through setters.
 */
package com.brilator.benben.ui.user.bean;

public class HomeTopBean {
    private String string;
    private boolean chosed = false;
    private int aid;
    private int pid;

    /**
     * This two-argument form leaves aid and pid at 0, so an unset id cannot be told apart from a
     * real 0.
     */
    public HomeTopBean(String string, boolean chosed) {
        this.string = string;
        this.chosed = chosed;
    }

    public HomeTopBean(String string, boolean chosed, int aid, int pid) {
        this.string = string;
        this.chosed = chosed;
        this.aid = aid;
        this.pid = pid;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
