package com.brilator.benben;

/**
 * CAUTION: Generated code - DO NOT edit.
 */
public class DataBindingInfo {
}
