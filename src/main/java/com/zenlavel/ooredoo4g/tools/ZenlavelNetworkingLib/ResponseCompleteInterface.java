/*
 * Callback receiving either a finished response string or an error string.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib;

public interface ResponseCompleteInterface {
    void onResponseComplete(String response);
    void onResponseError(String error);
}
