/*
 * Stand-in for the cloud's MQTT push service: an embedded moquette broker on this machine that
 * the app's MQManager connects to, and through which CloudStore publishes device reports.
 */
package stubs.cloud;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class MqttBroker {
    private final Server server = new Server();
    private boolean stopped;

    public MqttBroker(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        File dir = Files.createTempDirectory("cloud-mqtt").toFile();
        p.setProperty("data_path", dir.getAbsolutePath());
        server.startServer(p);
    }

    public void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "cloud");
    }

    /** Stops the broker; its clients lose their connection. Stopping twice does nothing. */
    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        server.stopServer();
    }
}
