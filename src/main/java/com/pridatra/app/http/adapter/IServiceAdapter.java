/*
 * Defines the contract for a holder of an HTTP client whose headers can be rebuilt.
 */
package com.pridatra.app.http.adapter;

import okhttp3.OkHttpClient;

public interface IServiceAdapter {

    OkHttpClient getOkHttpClient();


    void refreshHeaders();
}
