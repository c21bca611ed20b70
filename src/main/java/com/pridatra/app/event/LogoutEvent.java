/*
 * Carries no fields; posting an instance is the whole signal.
 */
package com.pridatra.app.event;

import java.io.Serializable;

public class LogoutEvent implements Serializable {
}
