// Stand-in for the maker's key list server (GET /app/list?types=a,b,...)
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyListServer implements HttpHandler {
    private final List<Map<String, String>> entries = new ArrayList<>();

    public KeyListServer(String appid, String secret) {
        Map<String, String> e = new LinkedHashMap<>();
        e.put("type", "vtb_baidu_type_translate_recording");
        e.put("key", appid);
        e.put("secret", secret);
        entries.add(e);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        List<String> types = Arrays.asList(StubServers.query(ex).getOrDefault("types", "").split(","));
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> e : entries) {
            if (types.contains(e.get("type"))) data.add(e);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 10000);
        body.put("data", data);
        StubServers.send(ex, body);
    }
}
