/*
 * Serializable holder with public fields for an APK version, description and URL, an is_force int,
 * maintenance tips and sendmessage_level.
 */
package com.brilator.benben.model;

import java.io.Serializable;

public class CommonInfo implements Serializable {
    public String apk_ver;
    public String apk_des;
    public String apk_url;
    public int is_force;
    public String maintain_tips;
    public int sendmessage_level;
}
