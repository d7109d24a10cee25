// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.net;

import com.google.gson.Gson;
import com.viterbi.common.error.ApiException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

public class ApiService {
    private final Gson gson = new Gson();

    // GET 请求，回复体按 JSON 解析；设了 viterbi.net.redirect 时换掉 url 的 scheme://host[:port]
    public Observable<Object> get(String url) {
        return Observable.fromCallable(() -> {
            URL u = new URL(url);
            String redirect = System.getProperty("viterbi.net.redirect");
            if (redirect != null && !redirect.isEmpty()) {
                u = new URL(redirect + u.getFile());
            }
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new ApiException("请求失败：" + code, null);
                }
                try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    Object body = gson.fromJson(reader, Object.class);
                    if (body == null) {
                        throw new ApiException("回复为空", null);
                    }
                    return body;
                }
            } finally {
                conn.disconnect();
            }
        });
    }
}
