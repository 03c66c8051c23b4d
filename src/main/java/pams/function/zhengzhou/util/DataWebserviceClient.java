/*
 * Returns a new wsrpcClient_new on each call; nothing is cached or shared.
 */
package pams.function.zhengzhou.util;

import xdja.hxd.wsrpc.client.wsrpcClient_new;

/**
 * 六合一 web service 客户端
 */
public class DataWebserviceClient {

    public static wsrpcClient_new getWC() {
        return new wsrpcClient_new();
    }
}
