/*
 * Empty serializable class with no fields or methods.
 */
package com.brilator.benben.model;

import java.io.Serializable;

public class HomeBean implements Serializable {


}
