package com.brilator.benben.common.bean;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * 接口返回的原始数据：code、msg，data 为原样保留的 JSON 文本
 */
public class ResponseBean extends BaseResponseBean {
}
