package com.dalvitix.greetingswishes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

/** A test's own database document (single quotes allowed), served by the database stand-in. */
final class TestData {
    /**
     * The property is global, so the last call wins. The temp file is removed only when the JVM
     * exits.
     */
    static void use(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("database.file", file.getPath());
        // Each test has its own app folders; FileProvider would keep the roots of the first.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs what waits on the main thread: database answers, coroutine launches, task listeners. */
    static void idle() {
        // Runs only tasks due at the current looper time, including ones they post. Delayed work
        // needs idleFor, as the drawer test does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
