// Stand-in for the remote erase server (object scan + object/brush erase over HTTP), which is not available.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class EraseServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private static final class Session {
        final String id = UUID.randomUUID().toString();
        final Map<String, BufferedImage> images = new ConcurrentHashMap<>();
        final Map<String, int[]> boxes = new LinkedHashMap<>(); // maskId -> [left, top, right, bottom]

        Session(BufferedImage original) {
            images.put(id, original);
            List<int[]> found = detect(original);
            for (int i = 0; i < found.size(); i++) boxes.put(String.valueOf(i + 1), found.get(i));
        }
    }

    private static final class BadRequest extends Exception {
        BadRequest(String message) { super(message); }
    }

    private EraseServer(HttpServer http) { this.http = http; }

    public static EraseServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        EraseServer server = new EraseServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(null);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        EraseServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("EraseServer listening on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        Object out;
        try {
            if (!path.equals("/scan") && !path.equals("/erase")) {
                code = 404;
                out = Map.of("error", "not found: " + path);
            } else {
                JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!body.isJsonObject()) throw new BadRequest("body must be a JSON object");
                out = path.equals("/scan") ? scan(body.getAsJsonObject()) : erase(body.getAsJsonObject());
            }
        } catch (BadRequest | JsonParseException e) {
            code = 400;
            out = Map.of("error", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            out = Map.of("error", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object scan(JsonObject in) throws BadRequest {
        Session s = session(str(in, "sessionId"), str(in, "base64Image"));
        List<Object> objects = new ArrayList<>();
        s.boxes.forEach((maskId, b) -> objects.add(Map.of("box", new float[] {b[0], b[1], b[2], b[3]}, "maskId", maskId, "selected", false)));
        return Map.of("sessionId", s.id, "objects", objects);
    }

    private Object erase(JsonObject in) throws BadRequest, IOException {
        Session s = session(str(in, "sessionId"), str(in, "originalImage"));
        String oldId = str(in, "oldImageId");
        if (oldId == null || !s.images.containsKey(oldId)) oldId = s.id;
        BufferedImage base = s.images.get(oldId);
        int w = base.getWidth(), h = base.getHeight();
        boolean[] hole = new boolean[w * h];
        String maskB64 = str(in, "masks");
        if (maskB64 != null) {
            BufferedImage mask = decode(maskB64);
            int mw = mask.getWidth(), mh = mask.getHeight();
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    int c = mask.getRGB((int) ((long) x * mw / w), (int) ((long) y * mh / h));
                    int bright = Math.max((c >> 16) & 255, Math.max((c >> 8) & 255, c & 255));
                    hole[y * w + x] = (c >>> 24) >= 128 && bright >= 128;
                }
        }
        List<String> deleted = new ArrayList<>();
        for (JsonElement e : in.get("selectedObjects") instanceof JsonArray a ? a : new JsonArray()) {
            String maskId = e.isJsonPrimitive() ? e.getAsString() : null;
            int[] b = maskId == null || deleted.contains(maskId) ? null : s.boxes.get(maskId);
            if (b == null) continue;
            for (int y = b[1]; y < b[3]; y++) Arrays.fill(hole, y * w + b[0], y * w + b[2], true);
            deleted.add(maskId);
        }
        BufferedImage result = new BufferedImage(w, h, base.getType());
        int[] px = base.getRGB(0, 0, w, h, null, 0, w);
        fill(px, hole, w, h);
        result.setRGB(0, 0, w, h, px, 0, w);
        String newId = UUID.randomUUID().toString();
        s.images.put(newId, result);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(result, "png", png);
        return Map.of("sessionId", s.id, "newImage", Base64.getEncoder().encodeToString(png.toByteArray()),
                "newImageId", newId, "oldImageId", oldId, "deletedIds", deleted);
    }

    private Session session(String sessionId, String base64Image) throws BadRequest {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        if (s != null) return s;
        if (base64Image == null) throw new BadRequest("unknown session and no image");
        s = new Session(decode(base64Image));
        sessions.put(s.id, s);
        return s;
    }

    private static String str(JsonObject in, String key) throws BadRequest {
        JsonElement e = in.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new BadRequest(key + " must be a string");
        return e.getAsString();
    }

    /** Decodes a base64 PNG/JPEG (with or without line breaks) into an RGB or ARGB image. */
    private static BufferedImage decode(String b64) throws BadRequest {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
        } catch (IOException | IllegalArgumentException e) {
            img = null;
        }
        if (img == null) throw new BadRequest("undecodable image");
        int type = img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        BufferedImage copy = new BufferedImage(img.getWidth(), img.getHeight(), type);
        copy.createGraphics().drawImage(img, 0, 0, null);
        return copy;
    }

    /** Boxes [left, top, right, bottom) of 4-connected regions that differ from the border's median colour. */
    static List<int[]> detect(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int[] bg = new int[3];
        for (int ch = 0; ch < 3; ch++) {
            int shift = 16 - 8 * ch;
            int[] v = java.util.stream.IntStream.range(0, w * h).filter(i -> i % w == 0 || i % w == w - 1 || i < w || i >= w * (h - 1))
                    .map(i -> (px[i] >> shift) & 255).sorted().toArray();
            bg[ch] = v[v.length / 2];
        }
        boolean[] fg = new boolean[w * h];
        for (int i = 0; i < w * h; i++) {
            int dr = ((px[i] >> 16) & 255) - bg[0], dg = ((px[i] >> 8) & 255) - bg[1], db = (px[i] & 255) - bg[2];
            fg[i] = dr * dr + dg * dg + db * db > 48 * 48;
        }
        int minSize = Math.max(4, w * h / 1000);
        List<int[]> boxes = new ArrayList<>();
        int[] stack = new int[w * h];
        for (int start = 0; start < w * h; start++) {
            if (!fg[start]) continue;
            fg[start] = false;
            int sp = 0, count = 0, l = w, t = h, r = -1, b = -1;
            stack[sp++] = start;
            while (sp > 0) {
                int i = stack[--sp], x = i % w, y = i / w;
                count++;
                l = Math.min(l, x); t = Math.min(t, y); r = Math.max(r, x); b = Math.max(b, y);
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : next) if (j >= 0 && fg[j]) { fg[j] = false; stack[sp++] = j; }
            }
            if (count >= minSize) boxes.add(new int[] {l, t, r + 1, b + 1});
        }
        return boxes;
    }

    /** Onion-peel fill: each hole pixel next to known pixels becomes the average of its known 8-neighbours. */
    static void fill(int[] px, boolean[] hole, int w, int h) {
        boolean[] queued = new boolean[w * h];
        int[] cur = new int[w * h];
        int n = 0;
        for (int i = 0; i < w * h; i++) if (hole[i] && average(px, hole, w, h, i) != null) { queued[i] = true; cur[n++] = i; }
        int[] next = new int[w * h];
        while (n > 0) {
            int[] vals = new int[n];
            for (int k = 0; k < n; k++) vals[k] = average(px, hole, w, h, cur[k]);
            for (int k = 0; k < n; k++) { px[cur[k]] = vals[k]; hole[cur[k]] = false; }
            int m = 0;
            for (int k = 0; k < n; k++) {
                int x = cur[k] % w, y = cur[k] / w;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy, j = ny * w + nx;
                        if (nx >= 0 && ny >= 0 && nx < w && ny < h && hole[j] && !queued[j]) { queued[j] = true; next[m++] = j; }
                    }
            }
            int[] tmp = cur; cur = next; next = tmp; n = m;
        }
    }

    private static Integer average(int[] px, boolean[] hole, int w, int h, int i) {
        int x = i % w, y = i / w, cnt = 0;
        long[] sum = new long[4];
        for (int dy = -1; dy <= 1; dy++)
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx, ny = y + dy;
                if ((dx == 0 && dy == 0) || nx < 0 || ny < 0 || nx >= w || ny >= h || hole[ny * w + nx]) continue;
                int c = px[ny * w + nx];
                for (int ch = 0; ch < 4; ch++) sum[ch] += (c >>> (8 * ch)) & 255;
                cnt++;
            }
        if (cnt == 0) return null;
        int c = 0;
        for (int ch = 0; ch < 4; ch++) c |= (int) ((sum[ch] + cnt / 2) / cnt) << (8 * ch);
        return c;
    }
}
