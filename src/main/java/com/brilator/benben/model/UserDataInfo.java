/*
 * Serializable wrapper holding one public UserInfo reference, null until it is assigned.
 */
package com.brilator.benben.model;

import java.io.Serializable;

public class UserDataInfo implements Serializable {

    public UserInfo userInfo;

}
