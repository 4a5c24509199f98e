package beldarix.parmer;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the feed hosts that the app's fixed URLs name: a server on 127.0.0.1, set as the
 * JVM's HTTP proxy, that answers each path from the files under stubs/feed (or from {@link #answers}).
 */
public abstract class FeedHost {

    protected final Map<String, String> answers = new HashMap<>();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startFeedHost() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = URI.create(request.getRequestLine().split(" ")[1]).getPath();
                // Resolved against the working directory. /cbzandroid/2.0/livematches.json reads
                // stubs/feed/cbzandroid/2.0/livematches.json.
                File file = new File("stubs/feed" + path);
                try {
                    // An entry in answers wins over the file. A missing file ends in IOException
                    // and gives 404.
                    String body = answers.containsKey(path) ? answers.get(path) : new String(Files.readAllBytes(file.toPath()), "UTF-8");
                    return new MockResponse().setBody(body);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Port 0 picks any free port, so parallel JVMs don't clash.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Picasso.get() takes its context from PicassoProvider, so the provider must exist before
        // any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopFeedHost() throws IOException {
        server.shutdown();
    }

    /**
     * Runs the main looper, where the network threads' answers arrive, until the condition holds
     * or ten seconds have passed.
     */
    protected static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives false after ten seconds instead of throwing, and callers assert the result. Each
        // turn advances the looper clock 20 ms and then sleeps 20 ms so the network threads can
        // answer.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
