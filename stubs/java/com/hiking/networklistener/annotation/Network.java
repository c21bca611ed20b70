// Stand-in for NetworkListener's @Network: marks a public method (String state) that NetworkManager calls
// with "NONE", "WIFI" or "MOBILE" when the connectivity changes.
package com.hiking.networklistener.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Network {
}
