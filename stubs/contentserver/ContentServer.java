// Stands in for the app's content server (https://app1/app5/app6.content-host.example), which
// cannot be had here. It answers the app's POST to /content/zodiac, /content/zodiac-love and
// /content/zodiac-love-couples-singles with the XML that ServerResponseParser reads, in the item
// shapes of PreferencesManager.addDefaultContent. Runs and tests reach it through the JVM's proxy
// settings (https.proxyHost=127.0.0.1, https.proxyPort=<port>): the port answers CONNECT with a
// tunnel to an HTTPS server whose certificate, made by keytool at each start, names the three
// hosts. Clients trust it through getSocketFactory().
// Texts are English only (every language gets them), composed from the sentence store below by
// date + sign + category (3 sentences; 4 for the lone zodiac-love text); the lucky numbers come
// from a hash of the texts.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class ContentServer {

    static final String[] SIGNS = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra",
        "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};
    static final String[] NAMES = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
        "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};

    // The sentence store (plain ASCII, so any reader charset decodes it alike).
    static final String[] GENERAL = {
        "The day starts slowly, but your patience pays off before evening.",
        "An old plan comes back to mind, and this time the timing is right.",
        "Someone close to you has good news to share.",
        "Keep your schedule light and leave room for a pleasant surprise.",
        "A small decision you make today shapes the rest of the week.",
        "Your good humour opens doors that seemed closed yesterday.",
        "Listen more than you speak and you will learn something useful.",
        "A short trip or a change of scenery does you good.",
        "Finish what you started before you take on anything new.",
        "Trust your first instinct; it points in the right direction."};
    static final String[] LOVE = {
        "Your charm is hard to miss today, so let it shine.",
        "A kind word from you means more than you think.",
        "Old feelings may stir; take your time before you act on them.",
        "An honest talk clears the air and brings you closer.",
        "Romance favours the bold, so make the first move.",
        "Plan something simple and sweet for the evening.",
        "Jealousy is a poor guide; let trust lead instead.",
        "A friend may see your heart more clearly than you do."};
    static final String[] MONEY = {
        "Review your spending before you commit to a large purchase.",
        "A modest gain is possible if you stay alert.",
        "This is a good day to settle an old debt.",
        "A colleague offers advice worth following.",
        "Avoid lending money today, however kindly you are asked.",
        "Careful planning now brings comfort later in the month.",
        "An idea you had at work deserves a second look."};
    static final String[] HEALTH = {
        "A long walk clears your head and lifts your mood.",
        "Drink plenty of water and keep your meals light.",
        "Go to bed a little earlier tonight; you need the rest.",
        "Stretching in the morning keeps tension away.",
        "Take a break from screens and let your eyes rest.",
        "Fresh air and sunlight work wonders for your energy.",
        "Do not ignore small aches; a little care goes a long way."};
    static final String[] SINGLES = {
        "A new face catches your eye in an unexpected place.",
        "Say yes to the invitation; you may meet someone special.",
        "Enjoy your freedom and do not rush into anything.",
        "A friendly chat could turn into something more.",
        "Be yourself; that is what makes you attractive.",
        "Your confidence draws admirers your way."};
    static final String[] COUPLES = {
        "Share a quiet moment together and leave the worries outside.",
        "Your partner needs a little more attention today.",
        "Small gestures of affection keep the flame alive.",
        "Talk about your plans for the future; you agree more than you think.",
        "Give each other some space and the evening will be warmer.",
        "A shared laugh heals a recent misunderstanding."};

    static final String[] CATEGORIES = {"general", "love", "wealth", "welfare", "singles", "couples"};
    static final String[][] POOLS = {GENERAL, LOVE, MONEY, HEALTH, SINGLES, COUPLES};

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final SSLContext context;

    private ContentServer(HttpsServer server, ServerSocket proxy, SSLContext context) {
        this.server = server;
        this.proxy = proxy;
        this.context = context;
    }

    /** Starts the proxy on 127.0.0.1:port (0 = any free port) and the HTTPS server behind it. */
    public static ContentServer start(int port) throws IOException {
        return start(port, ContentServer::handle);
    }

    /** The same with another handler behind the proxy, for answers that the store does not give. */
    public static ContentServer start(int port, HttpHandler handler) throws IOException {
        SSLContext context = createContext();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", handler);
        server.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        startThread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    startThread(() -> tunnel(client, server.getAddress().getPort()));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return new ContentServer(server, proxy, context);
    }

    /** The proxy's port. */
    public int getPort() {
        return proxy.getLocalPort();
    }

    /** Sockets that trust this server's certificate, for HttpsURLConnection. */
    public SSLSocketFactory getSocketFactory() {
        return context.getSocketFactory();
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Content server proxy listening on 127.0.0.1:" + s.getPort());
    }

    private static void startThread(Runnable task) {
        Thread thread = new Thread(task, "content-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** A new key pair and a self-signed certificate for the three hosts, in one keytool run. */
    private static SSLContext createContext() throws IOException {
        Path store = Files.createTempFile("content-server", ".p12");
        Files.delete(store);
        String password = Long.toHexString(new SecureRandom().nextLong());
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", password,
                "-alias", "content", "-keyalg", "EC", "-dname", "CN=content-host.example", "-validity", "2",
                "-ext", "SAN=dns:app1.content-host.example,dns:app5.content-host.example,dns:app6.content-host.example")
                .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password.toCharArray());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(store);
        }
    }

    /** Answers one CONNECT request head and then carries the bytes both ways to the HTTPS server. */
    private static void tunnel(Socket client, int httpsPort) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            startThread(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            target.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean known = "/content/zodiac".equals(path) || "/content/zodiac-love".equals(path)
                || "/content/zodiac-love-couples-singles".equals(path);
            if (!known) {
                send(ex, 404, "text/plain; charset=UTF-8", "Not found");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                send(ex, 405, "text/plain; charset=UTF-8", "Method not allowed");
            } else {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String date = form.getOrDefault("date", "");
                if (date.isEmpty()) {
                    // "Today" is the GMT day, as the app's adjustContentIndexForTimeZone assumes.
                    date = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.BASIC_ISO_DATE);
                }
                if (!isDate(date)) {
                    send(ex, 400, "text/plain; charset=UTF-8", "Bad date");
                } else {
                    send(ex, 200, "text/xml; charset=UTF-8", buildXml(path, date));
                }
            }
        } finally {
            ex.close();
        }
    }

    private static boolean isDate(String date) {
        try {
            return date.length() == 8 && LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
            }
        }
        return form;
    }

    /** The response for a path and a yyyyMMdd date, every sign with the edition's item shape. */
    static String buildXml(String path, String date) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<contents date=\"").append(date).append("\">\n");
        for (int i = 0; i < SIGNS.length; i++) {
            String sign = SIGNS[i];
            StringBuilder items = new StringBuilder();
            StringBuilder texts = new StringBuilder();
            item(items, "text", "h1", "", NAMES[i]);
            item(items, "image", "", "right", sign);
            item(items, "text", "comment", "", "");
            if (path.equals("/content/zodiac")) {
                String[][] parts = {{"general", null, null}, {"love", "Love", "love"},
                    {"wealth", "Money", "wealth"}, {"welfare", "Health", "health"}};
                for (String[] part : parts) {
                    if (part[1] != null) {
                        item(items, "text", "h2", "", part[1]);
                        item(items, "image", "", "left", part[2]);
                    }
                    String text = compose(date, i, part[0], 1);
                    texts.append(text);
                    item(items, "text", "normal", "", text);
                }
            } else {
                String[] cats = path.equals("/content/zodiac-love") ? new String[] {"love"} : new String[] {"singles", "couples"};
                for (String cat : cats) {
                    String text = compose(date, i, cat, cats.length == 1 ? 2 : 1);
                    texts.append(text);
                    item(items, "text", "normal", "", text);
                }
            }
            sb.append("  <content keyword=\"").append(sign).append("\" lucky_numbers=\"")
                .append(luckyNumbers(texts.toString())).append("\">\n").append(items).append("  </content>\n");
        }
        return sb.append("</contents>\n").toString();
    }

    private static void item(StringBuilder sb, String type, String style, String align, String text) {
        sb.append("    <item type=\"").append(type).append("\" style=\"").append(style)
            .append("\" align=\"").append(align).append("\">").append(escape(text)).append("</item>\n");
    }

    /**
     * Distinct sentences: an opener from GENERAL, then 1 + extra from the category's own pool.
     * The opener steps by day, sign and category, the first pick by sign from an offset drawn per date, so
     * on one date no two signs get the same text, nor one sign on two dates less than 10 days
     * apart; the rest is drawn by a hash of date + sign + category.
     */
    static String compose(String date, int signIndex, String category, int extra) {
        int c = List.of(CATEGORIES).indexOf(category);
        String[] pool = POOLS[c];
        Random day = new Random(hash(date + "|" + category));
        Random r = new Random(hash(date + "|" + SIGNS[signIndex] + "|" + category));
        long epochDay = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).toEpochDay();
        int opener = (int) Math.floorMod(epochDay + signIndex + 3 * c, (long) GENERAL.length);
        int a = pool != GENERAL ? (day.nextInt(pool.length) + signIndex) % pool.length
            : (opener + 1 + (day.nextInt(pool.length - 1) + signIndex / pool.length) % (pool.length - 1)) % pool.length;
        LinkedHashSet<String> picked = new LinkedHashSet<>(List.of(GENERAL[opener], pool[a]));
        while (picked.size() < 2 + extra) picked.add(pool[r.nextInt(pool.length)]);
        return String.join(" ", picked);
    }

    /** Six distinct numbers 1-60 from a hash of the texts, sorted, as "3, 12, 16, 33, 41, 55". */
    static String luckyNumbers(String texts) {
        Random r = new Random(hash(texts));
        TreeSet<Integer> numbers = new TreeSet<>();
        while (numbers.size() < 6) numbers.add(1 + r.nextInt(60));
        StringBuilder sb = new StringBuilder();
        for (int n : numbers) sb.append(sb.length() == 0 ? "" : ", ").append(n);
        return sb.toString();
    }

    /** FNV-1a 64-bit over the UTF-8 bytes: stable across runs and JVMs. */
    private static long hash(String s) {
        long h = 0xcbf29ce484222325L;
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            h ^= (b & 0xff);
            h *= 0x100000001b3L;
        }
        return h;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
