/*
 * The before step must finish before the activity under test reads Config.serverHost, because the
 * port is known only once the server has started on port 0. The inline executor makes background
 * network work finish during the call that starts it.
 */
package app.geoip;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import config.Config;

/**
 * Runs the app's server stand-in on a free port for one test, points Config.serverHost at it,
 * and runs AsyncTasks' background work inline.
 */
public class GeoServerRule extends ExternalResource {
    HttpServer running;

    @Override
    protected void before() throws Exception {
        running = server.GeoIpServer.start(0);
        Config.serverHost = "127.0.0.1:" + running.getAddress().getPort();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        // A delay of 0 stops the server without waiting for open exchanges.
        running.stop(0);
    }
}
