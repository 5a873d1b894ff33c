package com.brasatia;

import org.junit.After;
import org.junit.Before;

import standin.StandInServer;

/**
 * Base of the app's tests: a fresh stand-in server for each test (it sets the app's server
 * setting), and nothing of a test left running after it.
 */
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        AppDriver.end();
        server.stop();
    }
}
