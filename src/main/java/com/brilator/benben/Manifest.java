/*
 * Defines the custom permission strings the app uses for its bridge and push message receivers.
 */
package com.brilator.benben;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.brilator.benben.andpermission.bridge";
    public static final String JPUSH_MESSAGE = "com.brilator.benben.permission.JPUSH_MESSAGE";
  }
}
