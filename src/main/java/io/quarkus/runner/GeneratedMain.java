package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The main class of the runnable jar.
 */
public class GeneratedMain {
    public static void main(String... args) {
        // Quarkus.run returns only once the application exits; it initializes ApplicationImpl, so
        // static-init tasks run before doStart gets args.
        Quarkus.run(args);
    }
}
