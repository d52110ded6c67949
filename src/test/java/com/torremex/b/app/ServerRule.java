package com.torremex.b.app;

import com.google.gson.JsonObject;
import com.torremex.server.Db;
import com.torremex.server.StandInServer;

import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import java.nio.file.Paths;

/**
 * Runs the server stand-in in-process, fresh from the seed file, on the port the app's base_url
 * setting names.
 */
public class ServerRule extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        forgetEarlierScreens();
        server = new StandInServer(Paths.get("stubs/server/seed.json")).start(StandInServer.DEFAULT_PORT);
    }

    /**
     * Each test starts as a fresh process would: screens of earlier tests in this JVM no longer
     * listen for events, and no permission keys are held.
     */
    private static void forgetEarlierScreens() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AuthenticationUtils.setPermission(null);
        AppUtils.killAll();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public Db db() {
        return server.db();
    }

    /**
     * The last SMS code the server "sent" to a phone, as its console shows it.
     */
    public String smsCode(String mobile) {
        JsonObject sms = db().first("sms", r -> mobile.equals(Db.str(r, "mobile")));
        return sms == null ? null : Db.str(sms, "code");
    }
}
