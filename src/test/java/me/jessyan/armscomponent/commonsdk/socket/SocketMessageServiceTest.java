package me.jessyan.armscomponent.commonsdk.socket;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.soltefen.hztask.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message service connects to the socket setting's address, logs in with its tag and posts what
 * the peer sends on the EventBus tag appsocket_msg, to the subscribers of that tag only.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketMessageServiceTest {

    /**
     * Records deliveries per subscription, so the test can tell a tagged delivery from one
     * reaching default-tag subscribers.
     */
    public static class Receiver {
        /**
         * Thread-safe lists, because delivery and the test's polling may happen on different
         * threads.
         */
        final List<String> messages = new CopyOnWriteArrayList<>();
        final List<String> untagged = new CopyOnWriteArrayList<>();

        @Subscriber(tag = "appsocket_msg")
        private void onSocketMessage(String text) {
            messages.add(text);
        }

        /**
         * A String subscriber with no tag; anything it receives would mean the message was not
         * limited to appsocket_msg.
         */
        @Subscriber
        private void onOther(String text) {
            untagged.add(text);
        }
    }

    /** A WebSocket peer on this machine taking one client: keeps the texts it receives, sends texts. */
    private static final class Peer extends Thread implements AutoCloseable {
        /**
         * Text payloads from the client, in arrival order.
         */
        final List<String> received = new CopyOnWriteArrayList<>();
        /** Released when the peer may answer the handshake. */
        final CountDownLatch answer = new CountDownLatch(1);
        private final ServerSocket server;
        /**
         * Set by the peer thread once the handshake reply is written and read by send on the test
         * thread, hence volatile.
         */
        private volatile Socket socket;

        Peer(int port) throws IOException {
            // Backlog of one and bound to the loopback address only.
            server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
            start();
        }

        @Override
        public void run() {
            // Serves a single client; try-with-resources closes its socket when the frame loop
            // ends or anything throws.
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                StringBuilder head = new StringBuilder();
                // Reads byte by byte until the blank line that ends the HTTP request head.
                while (!head.toString().endsWith("\r\n\r\n")) {
                    head.append((char) in.read());
                }
                Matcher key = Pattern.compile("Sec-WebSocket-Key: (\\S+)").matcher(head);
                key.find();
                // Holds the reply until the test has created and bound the service.
                answer.await();
                // The accept value is the base64 SHA-1 of the client's key joined with the fixed
                // GUID, as the WebSocket handshake defines.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                client.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n"
                        + "Connection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                // Published only after the 101 reply, so send cannot write frames before the
                // handshake is done.
                socket = client;
                // Reads frames until a close frame (opcode 8) arrives.
                for (int opcode = 0; opcode != 8; ) {
                    // The low four bits of the first byte are the opcode; the FIN and reserved
                    // bits are ignored.
                    opcode = in.read() & 0x0f;
                    // The low seven bits of the second byte are the length, with the mask bit
                    // dropped; 126 means the real length follows as an unsigned 16-bit number.
                    int length = in.read() & 0x7f;
                    length = length == 126 ? in.readUnsignedShort() : length;
                    // Client frames carry a four-byte mask key after the length, and the payload
                    // must be XORed with it byte by byte in rotation.
                    byte[] mask = new byte[4];
                    in.readFully(mask);
                    byte[] payload = new byte[length];
                    in.readFully(payload);
                    for (int i = 0; i < length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    // Only text frames are kept; other frames are read and discarded.
                    if (opcode == 1) {
                        received.add(new String(payload, StandardCharsets.UTF_8));
                    }
                }
            } catch (Exception e) {
                // The peer goes away with the test.
            }
        }

        void send(String text) throws IOException {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            // 0x81 is FIN plus the text opcode; the second byte is the bare length with no mask
            // bit, so a payload must be at most 125 bytes. {"type":"call"} is 15 bytes and goes
            // out as 0x81 0x0F.
            out.write(new byte[]{(byte) 0x81, (byte) payload.length});
            out.write(payload);
            out.flush();
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }

    @Test
    public void logsInWithItsTagAndPostsWhatThePeerSends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Listens on the port of the address the service connects to.
        try (Peer peer = new Peer(URI.create(app.getString(R.string.socket_url)).getPort())) {
            // The call_tag extra becomes the login text, here "login:u42".
            Intent intent = new Intent(app, SocketMessageService.class).putExtra("call_tag", "u42");
            ServiceController<SocketMessageService> service = Robolectric.buildService(SocketMessageService.class, intent).create().bind();
            // Released only now, so the handshake completes after the service has been created and
            // bound.
            peer.answer.countDown();
            // Runs the loopers until the peer has recorded the first text frame.
            idleUntil(() -> !peer.received.isEmpty());
            assertEquals("login:u42", peer.received.get(0));

            Receiver receiver = new Receiver();
            // Registered after login, so only the message sent next can reach it.
            EventBus.getDefault().register(receiver);
            peer.send("{\"type\":\"call\"}");
            idleUntil(() -> !receiver.messages.isEmpty());
            assertEquals("{\"type\":\"call\"}", receiver.messages.get(0));
            // An empty untagged list shows the post reached appsocket_msg subscribers only.
            assertTrue(receiver.untagged.isEmpty());
            EventBus.getDefault().unregister(receiver);

            // The service's private handler and ping runnable, read by reflection to see whether a
            // ping is scheduled.
            Handler handler = ReflectionHelpers.getField(service.get(), "handler");
            Runnable ping = ReflectionHelpers.getField(service.get(), "pingRunnable");
            assertTrue(handler.hasCallbacks(ping) && ShadowPowerManager.getLatestWakeLock().isHeld());
            service.unbind().destroy();
            // Waits up to ten seconds for the peer thread to end, which happens on a close frame
            // or a dropped connection.
            peer.join(10_000);
            // Still one text frame, so no further text was sent before the connection closed.
            assertEquals(1, peer.received.size());
            // The heartbeat and the wake lock end with the service.
            assertFalse(handler.hasCallbacks(ping) || ShadowPowerManager.getLatestWakeLock().isHeld());
        }
    }
}
