// Stand-in for Baidu's general translate API; machine translation can't be had here, so it only swaps glossary words
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateServer implements HttpHandler {
    // 英文 - 中文
    private static final String[][] GLOSSARY = {
            {"hello", "你好"}, {"world", "世界"}, {"good", "好"}, {"morning", "早上"},
            {"apple", "苹果"}, {"book", "书"}, {"cat", "猫"}, {"dog", "狗"},
            {"water", "水"}, {"friend", "朋友"}, {"teacher", "老师"}, {"thanks", "谢谢"}};
    private static final Pattern WORD = Pattern.compile("[A-Za-z]+");

    private final String appid;
    private final String secret;

    public TranslateServer(String appid, String secret) {
        this.appid = appid;
        this.secret = secret;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = StubServers.query(ex);
        String q = p.getOrDefault("q", "");
        String sign = md5(p.get("appid") + q + p.get("salt") + secret);
        Map<String, Object> body = new LinkedHashMap<>();
        if (!appid.equals(p.get("appid")) || !sign.equals(p.get("sign"))) {
            body.put("error_code", "54001");
            body.put("error_msg", "Invalid Sign");
        } else {
            Map<String, String> result = new LinkedHashMap<>();
            result.put("src", q);
            result.put("dst", swap(q, p.get("from"), p.get("to")));
            // A from of auto comes back as auto with the text unchanged, whereas Baidu's API
            // detects the language and reports the code it found.
            body.put("from", p.get("from"));
            body.put("to", p.get("to"));
            // One trans_result entry covers all of q, whereas Baidu's API splits q at line breaks
            // and returns one src/dst pair per line.
            body.put("trans_result", List.of(result));
        }
        StubServers.send(ex, body);
    }

    static String swap(String q, String from, String to) {
        if ("en".equals(from) && "zh".equals(to)) {
            Map<String, String> map = new HashMap<>();
            for (String[] g : GLOSSARY) map.put(g[0], g[1]);
            Matcher m = WORD.matcher(q);
            return m.replaceAll(r -> Matcher.quoteReplacement(map.getOrDefault(r.group().toLowerCase(), r.group())));
        }
        if ("zh".equals(from) && "en".equals(to)) {
            // 中文按子串匹配，长词优先
            List<String[]> list = new ArrayList<>(List.of(GLOSSARY));
            list.sort(Comparator.comparingInt((String[] g) -> g[1].length()).reversed());
            for (String[] g : list) q = q.replace(g[1], g[0]);
        }
        return q;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
