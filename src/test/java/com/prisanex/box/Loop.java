/*
 * Moves Robolectric's main-looper clock in 100 ms steps, sleeping briefly in real time between
 * steps so that network threads can deliver results that the looper then runs.
 */
package com.prisanex.box;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's main looper while background threads (the network's) go on.
 */
public final class Loop {
    private Loop() {
    }

    // Advances the app's clock by the given seconds, in steps.
    public static void run(int seconds) {
        // A condition that never holds makes step use its whole budget of seconds * 10 steps:
        // run(2) is 20 steps, 2 s of clock and about 200 ms of real sleep.
        step(() -> false, seconds);
    }

    // Advances the clock until the condition holds, for at most the given seconds; then, on a slow
    // machine, waits up to 10 s more of real time for background work, without moving the clock.
    public static boolean until(BooleanSupplier condition, int seconds) {
        if (step(condition, seconds)) {
            return true;
        }
        // 500 rounds of 20 ms give the 10 s of real time; idle runs only tasks that are already
        // due.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    private static boolean step(BooleanSupplier condition, int seconds) {
        // The condition is tested before every step, so the clock stops as soon as it holds;
        // until(c, 20) moves it at most 20 s.
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        return condition.getAsBoolean();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the loops still carry on.
            Thread.currentThread().interrupt();
        }
    }
}
