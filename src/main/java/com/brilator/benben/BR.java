/*
 * Holds the data-binding field id table, whose single entry is zero.
 */
package com.brilator.benben;

public class BR {
  public static final int _all = 0;
}
