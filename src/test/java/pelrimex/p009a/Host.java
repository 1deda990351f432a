package pelrimex.p009a;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.MessageServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: lets the main looper deliver what the app's HTTP
 * client posts from its worker threads, until done or ten seconds have passed.
 */
class Host {

    /**
     * Reset by answering and incremented on the HTTP server's own thread, hence atomic.
     */
    static final AtomicInteger answered = new AtomicInteger();

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A condition that never comes true costs ten seconds and then falls through, leaving the
        // caller's assertions to report the failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs whatever the worker threads have posted to the main looper so far,
            // and the 10 ms sleep gives them time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle drains anything posted between the final check and the exit; idleUntil(() ->
        // true) uses only this step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stops the stand-in server and answers every request with this status and body instead,
     * counting them, until restore is called.
     */
    static HttpServer answering(int status, String body) throws IOException {
        MessageServer.stop();
        answered.set(0);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            answered.incrementAndGet();
            // A length of -1 tells HttpServer to send no body, so an empty body gives a
            // headers-only reply.
            exchange.sendResponseHeaders(status, body.isEmpty() ? -1 : body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        });
        server.start();
        return server;
    }

    static void restore(HttpServer server) throws IOException {
        // stop(0) closes at once, freeing the port for MessageServer.start.
        server.stop(0);
        MessageServer.start();
    }
}
