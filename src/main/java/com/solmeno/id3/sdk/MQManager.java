/*
 * Keeps a single MQTT subscription to the cloud open for the signed-in user and passes each
 * arriving message, as UTF-8 text, to ID3Sdk. Connecting, the timed reconnect attempts and
 * disconnecting all run as tasks on one worker thread, so they run one at a time in the order
 * queued. Every failed or lost connection starts a fixed-delay cycle that reruns the connect step
 * until it succeeds or is stopped. Connected state is tracked in one flag, and ID3Sdk is told only
 * when that flag actually flips.
 */
package com.solmeno.id3.sdk;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The cloud's MQTT push channel, at {@link SDKConfig#mqttUrl()}. Once connected it listens on
 * user/&lt;userCode&gt;/device, where the cloud publishes device reports; they go to ID3Sdk.
 * A lost connection starts a reconnect cycle that tries every 5 s until connected or stopped.
 */
public class MQManager {
    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance.
     */
    public static final MQManager instance = new MQManager();
    private static final long RECONNECT_SECONDS = 5;

    /**
     * One thread, so a reconnect tick can never overlap a connect or a disconnect task.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile because the Paho callback thread reads it to tell whether its own client is still
     * the current one.
     */
    private volatile MqttClient client;
    private ScheduledFuture<?> reconnect;
    private volatile boolean connected;

    private MQManager() {
    }

    /** Connects with the signed-in user's code and token, off the calling thread. */
    public void connect() {
        worker.execute(this::doConnect);
    }

    private synchronized void doConnect() {
        ID3Sdk sdk = ID3Sdk.getInstance();
        // The connected flag stops a duplicate connection when connect() and a reconnect tick are
        // both queued. Without a user or token nothing happens and no retry is scheduled.
        if (connected || sdk.getCurUser() == null || sdk.getAccessToken() == null) {
            return;
        }
        String userCode = sdk.getCurUser().getUserCode();
        try {
            closeClient();
            // A fresh random client id for each attempt, with in-memory persistence.
            final MqttClient created = new MqttClient(SDKConfig.mqttUrl(), "app-" + UUID.randomUUID(), new MemoryPersistence());
            client = created;
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    // Compares against the captured instance, so that a loss reported by a client
                    // that closeClient has already nulled or replaced does not flip the state or
                    // start a retry.
                    if (created != client) {
                        return; // a client already replaced or closed
                    }
                    setConnected(false);
                    startReconnectCycle();
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    ID3Sdk.getInstance().onDeviceMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(userCode);
            options.setPassword(sdk.getAccessToken().toCharArray());
            // A clean session drops subscriptions on the broker, so the subscribe below has to be
            // repeated after every connect.
            options.setCleanSession(true);
            options.setConnectionTimeout(10);
            client.connect(options);
            client.subscribe("user/" + userCode + "/device", 1);
            // When this run is itself a reconnect tick, cancel(false) lets it finish but stops any
            // further ticks.
            stopReconnectCycle();
            setConnected(true);
        } catch (MqttException e) {
            setConnected(false);
            // Has no effect while a cycle is already running, so a failing tick does not schedule
            // a second cycle.
            startReconnectCycle();
        }
    }

    private void setConnected(boolean now) {
        // For example, false followed by false sends no callback, while false followed by true
        // sends one callback with true.
        boolean changed = connected != now;
        connected = now;
        if (changed) {
            ID3Sdk.getInstance().onMqConnectionStateChanged(now);
        }
    }

    private void closeClient() {
        if (client != null) {
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
            } catch (MqttException ignored) {
                // the client is still closed below
            }
            try {
                client.close();
            } catch (MqttException ignored) {
                // the old client is dropped either way
            }
            client = null;
        }
    }

    /** Leaves the broker and stops reconnecting, e.g. on sign-out. */
    public void disconnect() {
        // Cancelled first, on the caller's thread, so no new tick starts. The close is then queued
        // behind any connect task already waiting.
        stopReconnectCycle();
        worker.execute(() -> {
            synchronized (this) {
                closeClient();
                setConnected(false);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDisConnect() {
        return !connected;
    }

    public synchronized boolean isReconnecting() {
        // A fixed-delay task stays not-done until it is cancelled or one of its runs throws.
        return reconnect != null && !reconnect.isDone();
    }

    private synchronized void startReconnectCycle() {
        if (isReconnecting() || ID3Sdk.getInstance().getCurUser() == null) {
            return;
        }
        // The first attempt comes 5 seconds after the failure, and each later one comes 5 seconds
        // after the previous attempt ends.
        reconnect = worker.scheduleWithFixedDelay(this::doConnect, RECONNECT_SECONDS, RECONNECT_SECONDS, TimeUnit.SECONDS);
    }

    public synchronized void stopReconnectCycle() {
        if (reconnect != null) {
            reconnect.cancel(false);
            reconnect = null;
        }
    }
}
