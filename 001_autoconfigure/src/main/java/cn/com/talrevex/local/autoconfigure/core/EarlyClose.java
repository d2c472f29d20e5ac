/*
 * Base class for beans that the Spring container starts automatically. On shutdown, each bean
 * clears its running flag, then runs the subclass's no-argument stop() on a new thread before it
 * reports that it is done.
 */
package cn.com.talrevex.local.autoconfigure.core;

import org.springframework.context.SmartLifecycle;
import org.springframework.lang.NonNull;

/**
 * 早于spring容器关闭前，先关闭自己
 */
public abstract class EarlyClose implements SmartLifecycle {
    private volatile boolean isRunning = false;

    @Override
    public boolean isAutoStartup() {
        return true;
    }

    @Override
    public void stop(@NonNull Runnable callback) {
        this.isRunning = false;
        // The subclass stop() runs off the container's shutdown thread. The finally block still
        // reports completion to the container when that stop() throws.
        new Thread(() -> {
            try {
                this.stop();
            } finally {
                callback.run();
            }
        }).start();
    }

    @Override
    public void start() {
        this.isRunning = true;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }
}
