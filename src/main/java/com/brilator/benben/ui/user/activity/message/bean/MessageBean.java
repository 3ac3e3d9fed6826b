package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;

/**
 * 最新公告（只解析不读取）
 */
public class MessageBean implements Serializable {
}
