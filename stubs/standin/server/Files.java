// Stand-in for the app's server (not available): files - temporary upload credentials
// (getTmpCredential) and the object store behind them: PUT {base}cos/{bucket}/{key} stores the
// bytes, GET/HEAD {base}cos/{bucket}/{key} serves them back. Also draws the small PNGs used for
// seeded pictures and poster codes, and measures uploaded pictures.
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import standin.server.Json.Req;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import javax.imageio.ImageIO;

final class Files {
    private static final long TTL_SECONDS = 1800;

    private final Db db;
    private final Map<String, String> types = new HashMap<>();

    Files(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route("tx-material/api/v1/tx/material/cos/getTmpCredential", false, this::credential);
    }

    private Object credential(Req r) {
        r.need("bizName");
        long start = Db.now() / 1000;
        long expire = start + TTL_SECONDS;
        String session = Accounts.token() + Accounts.token();
        db.cosTokens.put(session, expire * 1000);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(start * 1000));
        int dir = r.intv("dirType", 1);
        return Json.obj("bucket", Db.BUCKET, "expiration", iso.format(new Date(expire * 1000)), "expiredTime", expire,
            "region", Db.REGION, "sessionToken", session, "startTime", start,
            "tmpDir", r.str("bizName") + "/" + r.caller + "/" + (dir == 1 ? "image" : "file") + "/" + day + "/",
            "tmpSecretId", "AKID" + Accounts.token().toUpperCase(), "tmpSecretKey", Accounts.token());
    }

    /** {bucket}/{key} under cos/. */
    void serve(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        if (!Db.BUCKET.equals(bucket)) {
            AppServer.send(ex, 404, "text/plain", ("NoSuchBucket: " + bucket).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (key.isEmpty() || key.endsWith("/")) {
            AppServer.send(ex, 400, "text/plain", "an object key is needed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A POST stores the raw request body as the object in this stub, unlike Tencent COS, whose
        // POST Object upload takes a multipart form. An upload that has no x-cos-security-token
        // header is stored here with no signature check at all, whereas COS checks the request's
        // signature unless the bucket allows anonymous writes.
        if (method.equals("PUT") || method.equals("POST")) {
            String token = ex.getRequestHeaders().getFirst("x-cos-security-token");
            Long until = token == null ? null : db.cosTokens.get(token);
            if (token != null && (until == null || until < Db.now())) {
                AppServer.send(ex, 403, "text/plain", "InvalidSecurityToken".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = AppServer.readAll(ex.getRequestBody());
            db.files.put(bucket + "/" + key, bytes);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null) types.put(bucket + "/" + key, type);
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            AppServer.send(ex, 200, "text/plain", new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] bytes = db.files.get(bucket + "/" + key);
            if (bytes == null) {
                AppServer.send(ex, 404, "text/plain", ("NoSuchKey: " + key).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            String type = types.get(bucket + "/" + key);
            AppServer.send(ex, 200, type != null ? type : guess(key), bytes);
        } else {
            ex.getResponseHeaders().set("Allow", "GET, HEAD, PUT");
            AppServer.send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String guess(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".webp")) return "image/webp";
        if (k.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static String md5(byte[] b) {
        try {
            return Accounts.hex(MessageDigest.getInstance("MD5").digest(b));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A w x h PNG: a mirrored 5x5 block pattern in a colour, both picked by seed. */
    static byte[] png(int w, int h, int seed) {
        Random rnd = new Random(seed);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF4F4F4));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.55f, 0.85f));
        int cw = w / 6, ch = h / 6;
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 3; x++) {
                if (rnd.nextBoolean()) {
                    g.fillRect(cw / 2 + x * cw, ch / 2 + y * ch, cw, ch);
                    g.fillRect(cw / 2 + (4 - x) * cw, ch / 2 + y * ch, cw, ch);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** {width, height} of a picture ImageIO can read, else null. */
    static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
