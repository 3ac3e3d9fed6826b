package com.example.framwork.noHttp.Bean;

import java.io.Serializable;

/**
 * A reply whose data carries nothing the caller reads; used only as a parse target.
 */
public class BaseResponseInfo implements Serializable {
}
