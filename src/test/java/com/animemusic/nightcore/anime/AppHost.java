/*
 * Sets up what the app expects from outside during a Robolectric test: a StandInServer on the
 * fixed port, MusicService reachable through bindService, and media info for stream URLs. start
 * must run before an activity launches and stop after each test. waitUntil lets a test wait for
 * answers that arrive from other threads.
 */
package com.animemusic.nightcore.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.player.service.MusicService;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import appserver.StandInServer;

/**
 * The host's part around the app under Robolectric: the server stand-in on this machine, the
 * service binding the OS would make, and media info for the stand-in's stream URLs.
 */
public final class AppHost {
    /**
     * Shared by start and stop; null means no server is running.
     */
    private static StandInServer server;

    public static void start() throws Exception {
        // The setting points the app at this port; wait while another run on this machine holds it.
        for (int tries = 0; server == null; tries++) {
            try {
                server = StandInServer.start(StandInServer.DEFAULT_PORT);
            } catch (java.net.BindException busy) {
                if (tries > 600) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        // Every data source reports a duration of 180,000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Makes bindService for MusicService return the binder of this created service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(new Intent(app, MusicService.class)));
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives ten seconds in all before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle delivers the callbacks that were posted, and the short sleep gives other
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
