// Backend stand-in: starts the HTTPS server that answers the app's API (in place of the remote
// learning-portal backend) and an MQTT broker on this machine (in place of the classroom broker).
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import io.moquette.broker.config.MemoryConfig;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalTime;
import java.util.Properties;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Main {
    static String bind = "127.0.0.1";
    static int mqttPort = 1883;
    static io.moquette.broker.Server broker;

    public static void main(String[] args) throws Exception {
        // the backend's times are China's (the app reads them on an Asia/Shanghai clock: app.time.DateTimeUtils)
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        int port = Integer.getInteger("server.port", 443);
        File target = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
        String keystore = new File(target, "server.p12").getPath(), seed = null, ready = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            String v = args[i + 1];
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(v);
                case "--bind" -> bind = v;
                case "--mqtt-port" -> mqttPort = Integer.parseInt(v);
                case "--keystore" -> keystore = v;
                case "--seed" -> seed = v;
                case "--ready" -> ready = v;
                default -> throw new IllegalArgumentException("unknown option " + args[i]
                        + " (options: --port 443 --bind 127.0.0.1 --mqtt-port 1883 --keystore F --seed F --ready F)");
            }
        }
        Store.load(seed == null ? Main.class.getResourceAsStream("/seed.json") : new FileInputStream(seed));
        Routes.all();
        startBroker();

        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (var in = new FileInputStream(keystore)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Http::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log("backend stand-in listening on https://" + bind + ":" + port + ", MQTT on tcp://" + bind + ":" + mqttPort);
        if (ready != null) Files.writeString(new File(ready).toPath(), "https://" + bind + ":" + port + "\n");
    }

    static void startBroker() throws Exception {
        Properties p = new Properties();
        p.setProperty("host", bind);
        p.setProperty("port", String.valueOf(mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("telemetry_enabled", "false");
        broker = new io.moquette.broker.Server();
        broker.startServer(new MemoryConfig(p));
    }

    /** Publishes a classroom event to the broker, as the teacher's side would. */
    static void publish(String topic, String json) {
        var msg = io.netty.handler.codec.mqtt.MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(io.netty.handler.codec.mqtt.MqttQoS.AT_MOST_ONCE)
                .payload(io.netty.buffer.Unpooled.copiedBuffer(json, java.nio.charset.StandardCharsets.UTF_8)).build();
        broker.internalPublish(msg, "backend");
    }

    static synchronized void log(String line) {
        System.out.println(LocalTime.now().withNano(0) + " " + line);
    }
}
