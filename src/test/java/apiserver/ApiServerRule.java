package apiserver;

import app.session.config.GlobalConfig;

import org.junit.rules.ExternalResource;

/**
 * Starts the API server stand-in for each test and points the app's base URL at it.
 */
public class ApiServerRule extends ExternalResource {
    private ApiServer server;

    @Override
    protected void before() throws Exception {
        server = ApiServer.start();
        GlobalConfig.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        server.stop();
    }
}
