package com.dorlaria.comehome.launch;

import com.dorlaria.comehome.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric outside surefire (see README):
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.click=btn_ly2,btn_ly4]
 * The backend stand-in starts first, on 127.0.0.1, and comehome.baseUrl points the app at it.
 */
public class Launcher {
    public static void main(String[] args) {
        BackendServer.shared();
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
