package com.zalterel.whispersjack2;

import java.util.Random;

/**
 * Process-wide random source shared by levels and sprites.
 */
public class Generator {
    private static Generator instance;

    public static synchronized Generator getInstance() {
        if (instance == null) {
            instance = new Generator();
        }
        return instance;
    }

    private Random random = null;

    private Generator() {
        this.random = new Random();
    }

    /**
     * Entre 0 y n - 1, como Random.nextInt.
     */
    public int nextInt(int n) {
        return this.random.nextInt(n);
    }

    /**
     * Cara o cruz: true o false con la misma probabilidad.
     */
    public boolean hasCaraCruz() {
        return this.random.nextBoolean();
    }
}
