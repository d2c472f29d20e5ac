/*
 * Registers a bean whose stop method, run during shutdown, writes a log notice and then blocks for
 * a set number of seconds before returning. The wait length comes from a property, six seconds by
 * default, and is passed to the bean's constructor.
 */
package cn.com.talrevex.local.autoconfigure.close;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import cn.com.talrevex.local.autoconfigure.core.EarlyClose;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class GraceCloseAutoConfiguration {

    private final static Logger log = LoggerFactory.getLogger(GraceCloseAutoConfiguration.class);

    /**
     * Zero or a negative value makes the stop method return without waiting.
     */
    @Value("${talrevex.grace.close.wait.seconds:6}")
    private int graceCloseWaitSeconds;

    @Bean
    public GracefulCloseLifeCycle gracefulCloseLifeCycle() {
        return new GracefulCloseLifeCycle(graceCloseWaitSeconds);
    }

    public static class GracefulCloseLifeCycle extends EarlyClose {
        private final int sleepSeconds;

        public GracefulCloseLifeCycle(int sleepSeconds) {
            this.sleepSeconds = sleepSeconds;
        }

        @Override
        public void stop() {
            // Raises this class's logger to INFO when INFO is off, so the shutdown notice is
            // written even if the configured level would hide it.
            if (!log.isInfoEnabled()) {
                LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
                loggerContext.getLogger(GraceCloseAutoConfiguration.class).setLevel(Level.INFO);
            }
            log.info("grace closing");
            try {
                TimeUnit.SECONDS.sleep(sleepSeconds);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller still sees the interruption; the wait
                // simply ends early.
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Highest phase, so this stops first and the wait comes before the web server stops.
         */
        public int getPhase() {
            return Integer.MAX_VALUE;
        }
    }
}
