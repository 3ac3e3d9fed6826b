/*
 * An immutable holder for one string, created only through getInstance.
 */
package com.brilator.benben.ui.user.activity.password;

public class MessageWrap {
    public final String Pwamessage;

    public static  MessageWrap getInstance(String  Pwamessage){
        return new MessageWrap(Pwamessage);
    }

    private  MessageWrap(String  Pwamessage){
        this.Pwamessage = Pwamessage;
    }
}
