package com.pridatra.app.tools.clickfilter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注的点击不参与防重复点击：它不会让之后的点击被过滤
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface UncheckClick {
}
