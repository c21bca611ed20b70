package com.pridatra.app.event;

import java.io.Serializable;

//刷新金币
public class RefreshCoinEvent implements Serializable {
}
