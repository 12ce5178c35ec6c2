// Stand-in for the customer-service chat server (XMPP over TCP on 127.0.0.1): the stream, STARTTLS when it is
// started with a key store, SASL PLAIN for the shop's members (stubs/server/data/members.json, or the shop
// server's through setMemberCheck) and ANONYMOUS, resource binding, session, an empty roster, pings, disco#items
// of the workgroup service, the workgroup queue (join-queue / depart-queue with queue-status messages) and, when
// the agent takes a user, a room where that one agent answers each message with a reply made from it (asking
// for a delivery receipt). Test hooks: the agent offline (the queue refuses), the agent ending a chat.
package com.bravavan.stub.xmpp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiPredicate;

public class XmppServer {

    public static final int DEFAULT_PORT = 5222;
    public static final String DEFAULT_DOMAIN = "imserver.example";
    static final String[] WORKGROUPS = {"电缆业务"};
    private static final String AGENT = "客服";
    private static final long ACCEPT_DELAY_MS = 300, REPLY_DELAY_MS = 100;

    private final String domain;
    private final SSLContext tls;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(daemon());
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon());
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, List<Session>> queues = new HashMap<>();   // workgroup jid -> waiting users
    private final Map<String, Room> busy = new HashMap<>();              // workgroup jid -> the agent's chat
    private volatile BiPredicate<String, String> memberCheck;
    private volatile boolean agentOnline = true;
    private final Map<String, Integer> receipts = new ConcurrentHashMap<>();  // user -> receipts of the agent's messages
    private int seq;
    private volatile int streamsEnded;

    /** A chat room: the user the agent took from a workgroup's queue. */
    private final class Room {
        final String jid, workgroup;
        final Session user;
        String nick;

        Room(String jid, String workgroup, Session user) {
            this.jid = jid;
            this.workgroup = workgroup;
            this.user = user;
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); TLS (required STARTTLS) when keyStore is given. */
    public static XmppServer start(int port, String domain, File keyStore, String keyStorePassword) {
        try {
            return new XmppServer(port, domain, keyStore, keyStorePassword);
        } catch (Exception e) {
            throw new IllegalStateException("xmpp stand-in cannot start on 127.0.0.1:" + port, e);
        }
    }

    public static XmppServer start(int port) {
        return start(port, DEFAULT_DOMAIN, null, null);
    }

    private XmppServer(int port, String domain, File keyStore, String password) throws Exception {
        this.domain = domain;
        if (keyStore != null) {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } else {
            tls = null;
        }
        memberCheck = membersFromSeed();
        for (String w : WORKGROUPS) queues.put(w + "@workgroup." + domain, new ArrayList<>());
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Session s = new Session(serverSocket.accept());
                    sessions.add(s);
                    pool.execute(s);
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Who may sign in with PLAIN: (login name, password) -> true; by default the members of members.json. */
    public void setMemberCheck(BiPredicate<String, String> check) {
        memberCheck = check;
    }

    /** With the agent offline, joining a queue is refused (service-unavailable). */
    public void setAgentOnline(boolean online) {
        agentOnline = online;
    }

    /** The agent ends the user's chat: it leaves the room. */
    public synchronized void endChat(String user) {
        for (Room r : busy.values())
            if (user.equals(r.user.user)) {
                sendQuietly(r.user, "<presence type='unavailable' from='" + r.jid + "/" + AGENT + "' to='" + Xml.esc(r.user.jid)
                        + "'><x xmlns='http://jabber.org/protocol/muc#user'><item role='none'/></x></presence>");
                left(r.user);
                return;
            }
    }

    /** How many of the agent's messages the user (login name) has sent a delivery receipt for. */
    public int receipts(String user) {
        return receipts.getOrDefault(user, 0);
    }

    /** Ends every client's stream, as a server restart does; the server keeps listening. */
    public void closeStreams() {
        for (Session s : sessions) s.close("</stream:stream>");
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        closeStreams();
        pool.shutdownNow();
        timer.shutdownNow();
    }

    /** True while the user (login name) waits in a queue or talks in a room. */
    public synchronized boolean inService(String user) {
        for (List<Session> q : queues.values()) for (Session s : q) if (user.equals(s.user)) return true;
        for (Room r : busy.values()) if (user.equals(r.user.user)) return true;
        return false;
    }

    /** How many client connections have ended so far. */
    public int streamsEnded() {
        return streamsEnded;
    }

    /** True while the user (login name) has a bound resource. */
    public boolean online(String user) {
        for (Session s : sessions) if (user.equals(s.user) && s.jid != null) return true;
        return false;
    }

    // ---- one client connection ----

    private final class Session implements Runnable {
        Socket socket;
        Xml xml;
        Writer out;
        boolean secured, authenticated;
        String user, jid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            open();
        }

        private void open() throws IOException {
            xml = new Xml(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try {
                for (Xml.El el; (el = xml.next()) != null; ) {
                    if (el.name.equals("stream:stream")) openStream();
                    else if (el.name.equals("/stream:stream")) break;
                    else if (el.name.equals("starttls")) startTls();
                    else if (el.name.equals("auth")) auth(el);
                    else if (el.name.equals("iq")) iq(el);
                    else if (el.name.equals("presence")) presence(el);
                    else if (el.name.equals("message")) message(el);
                }
                close("</stream:stream>");
            } catch (IOException e) {
                close(null);
            } finally {
                sessions.remove(this);
                left(this);
                streamsEnded++;
            }
        }

        private void openStream() throws IOException {
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + id() + "' from='" + domain + "' version='1.0' xml:lang='en'>");
            if (tls != null && !secured) {
                send("<stream:features><starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls></stream:features>");
            } else if (!authenticated) {
                send("<stream:features><mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                        + "<mechanism>PLAIN</mechanism><mechanism>ANONYMOUS</mechanism></mechanisms></stream:features>");
            } else {
                send("<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>"
                        + "<session xmlns='urn:ietf:params:xml:ns:xmpp-session'/></stream:features>");
            }
        }

        private void startTls() throws IOException {
            send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket,
                    socket.getInetAddress().getHostAddress(), socket.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            socket = ssl;
            secured = true;
            open();
        }

        private void auth(Xml.El el) throws IOException {
            String mechanism = el.attr("mechanism");
            if ("ANONYMOUS".equals(mechanism)) {
                user = "anonymous-" + id();
            } else if ("PLAIN".equals(mechanism)) {
                String[] parts = new String(Base64.getDecoder().decode(el.text.toString().trim()), StandardCharsets.UTF_8)
                        .split("\u0000", -1);
                if (parts.length == 3 && memberCheck.test(parts[1], parts[2])) user = parts[1];
            }
            if (user == null) {
                send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                return;
            }
            authenticated = true;
            send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
        }

        private void iq(Xml.El iq) throws IOException {
            String type = iq.attr("type"), to = iq.attr("to");
            Xml.El q = iq.first();
            String ns = q == null ? null : q.ns();
            if ("result".equals(type) || "error".equals(type) || q == null) return;
            if (to != null && to.contains("@") && !to.contains("@workgroup.")) {   // to another client
                Session peer = find(to);
                if (peer != null) peer.send(stanza(iq, "iq"));
                else reply(iq, error("service-unavailable"));
            } else if ("urn:ietf:params:xml:ns:xmpp-bind".equals(ns)) {
                bind(iq, q.childText("resource"));
            } else if ("urn:ietf:params:xml:ns:xmpp-session".equals(ns) || "urn:xmpp:ping".equals(ns)
                    || "urn:xmpp:carbons:2".equals(ns)) {
                reply(iq, "");
            } else if ("jabber:iq:roster".equals(ns)) {
                reply(iq, "<query xmlns='jabber:iq:roster'/>");
            } else if ("http://jabber.org/protocol/disco#info".equals(ns)) {
                reply(iq, "<query xmlns='http://jabber.org/protocol/disco#info'><identity category='server' type='im'/>"
                        + "<feature var='http://jabber.org/protocol/disco#info'/></query>");
            } else if ("http://jabber.org/protocol/disco#items".equals(ns) && ("workgroup." + domain).equals(to)) {
                StringBuilder items = new StringBuilder();
                for (String w : WORKGROUPS)
                    items.append("<item jid='").append(Xml.esc(w + "@workgroup." + domain)).append("' name='")
                            .append(Xml.esc(w)).append("'/>");
                reply(iq, "<query xmlns='http://jabber.org/protocol/disco#items'>" + items + "</query>");
            } else if ("join-queue".equals(q.name) && queues.containsKey(to) && agentOnline) {
                joinQueue(this, to);
                reply(iq, "");
            } else if ("depart-queue".equals(q.name) && queues.containsKey(to)) {
                left(this);
                reply(iq, "");
            } else {
                reply(iq, error("service-unavailable"));
            }
        }

        private void bind(Xml.El iq, String resource) throws IOException {
            String full = user + "@" + domain + "/" + (resource == null || resource.isEmpty() ? id() : resource);
            for (Session s : sessions)
                if (s != this && full.equals(s.jid))
                    s.close("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
            jid = full;
            reply(iq, "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + Xml.esc(full) + "</jid></bind>");
        }

        private void presence(Xml.El p) {
            String to = p.attr("to");
            if (to != null && to.contains("@conference.")) roomPresence(this, to, "unavailable".equals(p.attr("type")));
        }

        private void message(Xml.El m) throws IOException {
            String to = m.attr("to");
            if (to == null) return;
            Xml.El receipt = m.child("received");
            if (to.contains("@conference.") && receipt != null) {
                if (String.valueOf(receipt.attr("id")).startsWith("agent-")) receipts.merge(user, 1, Integer::sum);
            } else if (to.contains("@conference.")) {
                roomMessage(this, to, m.childText("body"));
            } else {
                Session peer = find(to);
                if (peer != null) peer.send(stanza(m, "message"));
            }
        }

        /** The stanza as sent on, from this client. */
        private String stanza(Xml.El el, String name) {
            el.attrs.put("from", jid);
            return write(el);
        }

        private void reply(Xml.El iq, String payload) throws IOException {
            boolean error = payload.startsWith("<error");
            send("<iq type='" + (error ? "error" : "result") + "' id='" + Xml.esc(iq.attr("id")) + "'"
                    + (iq.attr("to") != null ? " from='" + Xml.esc(iq.attr("to")) + "'" : "")
                    + (jid != null ? " to='" + Xml.esc(jid) + "'" : "") + ">" + payload + "</iq>");
        }

        synchronized void send(String xmlText) throws IOException {
            out.write(xmlText);
            out.flush();
        }

        /** Sends what is given (if any) and closes the connection. */
        void close(String last) {
            try {
                if (last != null) send(last);
            } catch (IOException ignored) {
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- queues and rooms ----

    private synchronized void joinQueue(Session s, String workgroup) {
        List<Session> q = queues.get(workgroup);
        if (!q.contains(s)) q.add(s);
        timer.execute(() -> dispatch(workgroup));
    }

    /** Tells each waiting user its place; when the agent is free, it takes the first one after a moment. */
    private synchronized void dispatch(String workgroup) {
        List<Session> q = queues.get(workgroup);
        for (int i = 0; i < q.size(); i++)
            sendQuietly(q.get(i), "<message from='" + Xml.esc(workgroup) + "' to='" + Xml.esc(q.get(i).jid) + "'>"
                    + "<queue-status xmlns='http://jabber.org/protocol/workgroup'><position>" + i + "</position>"
                    + "<time>" + (i + 1) * 60 + "</time></queue-status></message>");
        if (busy.containsKey(workgroup) || q.isEmpty()) return;
        timer.schedule(() -> accept(workgroup), ACCEPT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void accept(String workgroup) {
        List<Session> q = queues.get(workgroup);
        if (busy.containsKey(workgroup) || q.isEmpty()) return;
        Session user = q.remove(0);
        Room room = new Room("chat-" + (++seq) + "@conference." + domain, workgroup, user);
        busy.put(workgroup, room);
        sendQuietly(user, "<message from='" + room.jid + "' to='" + Xml.esc(user.jid) + "'>"
                + "<x xmlns='http://jabber.org/protocol/muc#user'><invite from='" + Xml.esc(workgroup) + "'/></x>"
                + "<session xmlns='http://jivesoftware.com/protocol/workgroup' id='" + room.jid.substring(0, room.jid.indexOf('@'))
                + "'/></message>");
        dispatch(workgroup);
    }

    private synchronized Room roomOf(Session s, String to) {
        String bare = to.contains("/") ? to.substring(0, to.indexOf('/')) : to;
        for (Room r : busy.values()) if (r.user == s && r.jid.equals(bare)) return r;
        return null;
    }

    private void roomPresence(Session s, String to, boolean leaving) {
        Room r = roomOf(s, to);
        if (r == null) return;
        if (leaving) {
            sendQuietly(s, "<presence type='unavailable' from='" + Xml.esc(to) + "' to='" + Xml.esc(s.jid) + "'>"
                    + "<x xmlns='http://jabber.org/protocol/muc#user'><item role='none'/><status code='110'/></x></presence>");
            left(s);
            return;
        }
        r.nick = to.substring(to.indexOf('/') + 1);
        sendQuietly(s, "<presence from='" + r.jid + "/" + AGENT + "' to='" + Xml.esc(s.jid) + "'>"
                + "<x xmlns='http://jabber.org/protocol/muc#user'><item affiliation='owner' role='moderator'/></x></presence>");
        sendQuietly(s, "<presence from='" + Xml.esc(to) + "' to='" + Xml.esc(s.jid) + "'>"
                + "<x xmlns='http://jabber.org/protocol/muc#user'><item affiliation='none' role='participant'/>"
                + "<status code='110'/></x></presence>");
    }

    private void roomMessage(Session s, String to, String body) {
        Room r = roomOf(s, to);
        if (r == null || r.nick == null || body == null) return;
        sendQuietly(s, "<message type='groupchat' from='" + Xml.esc(r.jid + "/" + r.nick) + "' to='" + Xml.esc(s.jid)
                + "'><body>" + Xml.esc(body) + "</body></message>");
        timer.schedule(() -> sendQuietly(s, "<message type='groupchat' id='agent-" + id() + "' from='" + r.jid + "/" + AGENT
                + "' to='" + Xml.esc(s.jid) + "'><body>" + Xml.esc(answer(body)) + "</body>"
                + "<request xmlns='urn:xmpp:receipts'/></message>"), REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** The agent's answer to one message, made from what the user wrote. */
    static String answer(String body) {
        String text = body.trim();
        int link = text.indexOf("http");
        if (link >= 0) {
            String url = text.substring(link).split("\\s")[0];
            return "已收到您发来的商品链接 " + url + " ,请问您想了解这款商品的哪些方面?";
        }
        List<String> emoji = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[[^\\[\\]]+\\]").matcher(text);
        while (m.find()) emoji.add(m.group());
        String words = text.replaceAll("\\[[^\\[\\]]+\\]", "").trim();
        if (words.isEmpty()) return "收到您的表情 " + String.join("", emoji) + " ,有什么可以帮您?";
        return "您好,关于「" + words + "」(" + words.codePointCount(0, words.length()) + "字),客服正在为您查询,请稍候。";
    }

    /** The user gave up its place or its chat: out of the queues, and its room ends. */
    private synchronized void left(Session s) {
        for (List<Session> q : queues.values()) q.remove(s);
        for (Iterator<Map.Entry<String, Room>> it = busy.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Room> e = it.next();
            if (e.getValue().user == s) {
                it.remove();
                timer.execute(() -> dispatch(e.getKey()));
            }
        }
    }

    private Session find(String to) {
        for (Session s : sessions)
            if (s.jid != null && (s.jid.equals(to) || s.jid.startsWith(to + "/"))) return s;
        return null;
    }

    private static void sendQuietly(Session s, String stanza) {
        try {
            s.send(stanza);
        } catch (IOException ignored) {
        }
    }

    private static String error(String condition) {
        return "<error type='cancel'><" + condition + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error>";
    }

    private synchronized String id() {
        return Integer.toString(++seq, 36) + Long.toString(System.nanoTime() & 0xffff, 36);
    }

    private static String write(Xml.El el) {
        StringBuilder b = new StringBuilder("<").append(el.name);
        for (Map.Entry<String, String> a : el.attrs.entrySet())
            b.append(' ').append(a.getKey()).append("='").append(Xml.esc(a.getValue())).append('\'');
        b.append('>').append(Xml.esc(el.text.toString()));
        for (Xml.El c : el.children) b.append(write(c));
        return b.append("</").append(el.name).append('>').toString();
    }

    /** The members of the shop stand-in's seed data (-Dshop.data, else the nearest stubs/server/data). */
    private static BiPredicate<String, String> membersFromSeed() {
        Map<String, String> passwords = new HashMap<>();
        Path file = dataDir().resolve("members.json");
        if (Files.exists(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                for (JsonElement m : new JsonParser().parse(r).getAsJsonArray())
                    passwords.put(m.getAsJsonObject().get("loginName").getAsString(),
                            m.getAsJsonObject().get("password").getAsString());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return (name, password) -> password.equals(passwords.get(name));
    }

    private static Path dataDir() {
        String prop = System.getProperty("shop.data");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
            if (Files.isDirectory(d.resolve("stubs/server/data"))) return d.resolve("stubs/server/data");
        return Paths.get("stubs/server/data");
    }

    private static ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "xmpp-stand-in");
            t.setDaemon(true);
            return t;
        };
    }

    /** java ... XmppServer [port [domain [keyStore keyStorePassword]]] */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String domain = args.length > 1 ? args[1] : DEFAULT_DOMAIN;
        XmppServer s = start(port, domain, args.length > 3 ? new File(args[2]) : null, args.length > 3 ? args[3] : null);
        System.out.println("xmpp stand-in on 127.0.0.1:" + s.port() + " domain " + domain + (s.tls != null ? " (STARTTLS)" : ""));
        Thread.currentThread().join();
    }
}
