package com.pridatra.app.event;

import java.io.Serializable;

/**
 * 只是一个占位的实体对象，单独使用
 */
public class NULLEvent implements Serializable {
}
