/*
 * Volley-style string request that adds cache rules and custom headers. parseNetworkResponse
 * decodes the body as UTF-8 and derives a cache entry from Cache-Control, falling back to Date and
 * Expires. getHeaders supplies a User-Agent that describes the device and SDK, plus a device id
 * header.
 */
package app.net.request2;

import app.net.http.AuthFailureError;
import app.net.http.Cache;
import app.net.http.NetworkResponse;
import app.net.http.Response;
import app.util.AdUtil;
import app.util.device.AdLog;
import app.util.device.DeviceUtil;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class StringRequest extends app.net.request.StringRequest {


    public StringRequest(String url, Response.Listener<String> listener, @Nullable Response
            .ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Falls back to the platform default charset if UTF-8 is reported as unsupported.
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = null;
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        String dateHeader = headers.get("Date");
        // Stays 0 when the header is absent or unparseable, which turns off the Expires branch
        // below.
        long serverDate = 0;
        if (dateHeader != null) {
            serverDate = AdUtil.parseDateMillis(dateHeader);
        }
        String cacheHeader = headers.get("Cache-Control");
        boolean hasCacheControl = false;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean mustRevalidate = false;
        //如果服务端下发Cache-Control缓存字段,根据服务端下发的Cache-Control来确定本次请求的缓存策略
        if (cacheHeader != null) {
            hasCacheControl = true;
            String[] tokens = cacheHeader.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache or no-store ends parsing at once and returns the body with a null cache
                // entry, so nothing is cached.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    //如果为不缓存
                    return new Response<>(parsed, cacheEntry);
                } else if (token.startsWith("max-age=")) {
                    // 8 is the length of "max-age="; a malformed value is ignored and keeps the
                    // earlier value, which is 0 by default.
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    // 23 is the length of "stale-while-revalidate="; a malformed value is likewise
                    // ignored.
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate")
                        || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        String expires = headers.get("Expires");
        long expire = 0;
        if (expires != null) {
            expire = AdUtil.parseDateMillis(expires);
        }
        String lastModifiedHeader = headers.get("Last-Modified");
        long lastModified = 0;
        if (lastModifiedHeader != null) {
            lastModified = AdUtil.parseDateMillis(lastModifiedHeader);
        }
        String etag = headers.get("ETag");
        long serverExpire = 0;
        long softExpire = 0;
        // Cache-Control wins over Expires even when it has no max-age, in which case ttl is simply
        // now. Example: max-age=60 and stale-while-revalidate=30 without must-revalidate give ttl
        // now+60000 and softTtl now+90000; with must-revalidate both are now+60000.
        if (hasCacheControl) {
            serverExpire = now + maxAge * 1000L;
            if (!mustRevalidate) {
                softExpire = serverExpire + staleWhileRevalidate * 1000L;
            } else {
                softExpire = serverExpire;
            }
        } else if (serverDate > 0 && expire >= serverDate) {
            softExpire = now + (expire - serverDate);
            serverExpire = softExpire;
        }

        // An entry is built even with no caching headers, in which case ttl and softTtl are 0.
        cacheEntry = new Cache.Entry();
        cacheEntry.data = response.data;
        cacheEntry.etag = etag;
        cacheEntry.serverDate = serverDate;
        cacheEntry.lastModified = lastModified;
        cacheEntry.ttl = serverExpire;
        cacheEntry.softTtl = softExpire;
        cacheEntry.responseHeaders = headers;
        cacheEntry.notModified = response.notModified;

        return new Response<>(parsed, cacheEntry);
    }
    /**
     * 设置请求Header
     */
    @Override
    public Map<String, String>  getHeaders() throws AuthFailureError {
        // AdUtil.appContext must be set before the request runs, since display metrics are read
        // from it.
        Context context = AdUtil.appContext;
        StringBuilder userAgent = new StringBuilder();
        String brand = Build.BRAND +  "_" + Build.MODEL;
        String resolution = AdUtil.getDisplayMetrics(context).widthPixels + "*" + AdUtil
                .getDisplayMetrics(context).heightPixels;
        String system = Build.VERSION.RELEASE;
        String version = "1.0.3";
        String sdkVersion = "AdUnionSdk" + "/" + version;
        // The parts are joined with semicolons, and resolution is width*height in pixels, for
        // example Android;Brand_Model;11;1080*1920;AdUnionSdk/1.0.3.
        userAgent.append("Android")
                .append(";")
                .append(brand)
                .append(";")
                .append(system)
                .append(";")
                .append(resolution)
                .append(";")
                .append(sdkVersion);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent.toString());
        // di carries the device id returned by DeviceUtil.getUuid.
        headers.put("di", DeviceUtil.getUuid(context));
        AdLog.debug("SDK", DeviceUtil.getUuid(context));
        return headers;
    }

}
