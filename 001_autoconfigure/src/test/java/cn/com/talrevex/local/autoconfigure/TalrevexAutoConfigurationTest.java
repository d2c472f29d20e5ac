/*
 * Starts the full auto-configured application, once per test, to check three things: the Talrevex
 * banner, the single MainContextRefreshedEvent and graceful closing. The nested App collects
 * events. It also defines a lifecycle bean in the web server's phase that records its stop time in
 * a static field, so the close test can compare that time with the moment close began. Each start
 * passes its own grace wait in seconds.
 */
package cn.com.talrevex.local.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.talrevex.local.autoconfigure.close.GraceCloseAutoConfiguration.GracefulCloseLifeCycle;
import cn.com.talrevex.local.ext.api.event.MainContextRefreshedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.SpringBootVersion;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.SmartLifecycle;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;

@ExtendWith(OutputCaptureExtension.class)
class TalrevexAutoConfigurationTest {

    @SpringBootConfiguration(proxyBeanMethods = false)
    @EnableAutoConfiguration
    static class App {
        /**
         * The list belongs to the App bean of one context, so each test sees only the events of
         * the context it started.
         */
        final List<MainContextRefreshedEvent> events = new ArrayList<>();

        @EventListener
        void onMainContextRefreshed(MainContextRefreshedEvent event) {
            events.add(event);
        }

        /**
         * The field is static so the test can read it after the context is closed. It holds the
         * stop time of whichever context stopped last.
         */
        static volatile long webServerStopped;

        /**
         * Stops in the phase of Spring Boot's web server.
         */
        @Bean
        SmartLifecycle webServer() {
            return new SmartLifecycle() {
                private volatile boolean running;

                public void start() {
                    running = true;
                }

                public void stop() {
                    running = false;
                    webServerStopped = System.nanoTime();
                }

                public boolean isRunning() {
                    return running;
                }

                public int getPhase() {
                    // The close test expects the grace wait to end before this stop, so the
                    // graceful close lifecycle has to stop in an earlier phase than this one.
                    return Integer.MAX_VALUE - 1;
                }
            };
        }
    }

    private static ConfigurableApplicationContext start(String graceCloseWaitSeconds, String... args) {
        // The grace wait goes in as a default property, so command-line args could still override
        // it.
        return new SpringApplicationBuilder(App.class)
                .properties("talrevex.grace.close.wait.seconds=" + graceCloseWaitSeconds).run(args);
    }

    @Test
    void printsTheTalrevexBootBannerWithSpringBootVersionAndExtraInfo(CapturedOutput output) {
        // The banner is expected to print this value on its own line. The value is cleared in
        // finally so later tests do not see it.
        System.setProperty("banner.extra.info", "extra banner info");
        try (ConfigurableApplicationContext ignored = start("0")) {
            // Pattern.quote makes the dots of the version match literally, and " +" accepts any
            // padding before it.
            assertThat(output.getOut()).contains(" ================================/_/_/_/", " :: Talrevex Boot :: ")
                    .containsPattern(" :: Spring Boot :: +\\(v" + Pattern.quote(SpringBootVersion.getVersion()) + "\\)")
                    .containsPattern("(?m)^extra banner info$");
        } finally {
            System.clearProperty("banner.extra.info");
        }
    }

    @Test
    void publishesOneMainContextRefreshedEventWithTheStartedContext() {
        // A wait of "0" keeps the close at the end of the try block from pausing.
        try (ConfigurableApplicationContext context = start("0")) {
            List<MainContextRefreshedEvent> events = context.getBean(App.class).events;
            assertThat(events).hasSize(1);
            assertThat(events.get(0).getApplicationContext()).isSameAs(context);
            assertThat(context.isActive()).isTrue();
        }
    }

    @Test
    void closingWaitsBeforeTheWebServerStopsAndLogsGraceClosingEvenWhenItsLoggerIsQuieter(CapturedOutput output) {
        // Setting that logger to WARN checks that the "grace closing" line still reaches the
        // output.
        ConfigurableApplicationContext context = start("1",
                "--logging.level.cn.com.talrevex.local.autoconfigure.close.GraceCloseAutoConfiguration=WARN");
        long closing = System.nanoTime();
        context.close();
        // Close has to block for at least the 1-second wait.
        assertThat(System.nanoTime() - closing).isGreaterThanOrEqualTo(TimeUnit.SECONDS.toNanos(1));
        assertThat(output).contains("grace closing");
        // A stop time at least 1 second after close began shows that the wait happened before the
        // web server phase stopped.
        assertThat(App.webServerStopped - closing).isGreaterThanOrEqualTo(TimeUnit.SECONDS.toNanos(1));
    }

    @Test
    void interruptedCloseReturnsAtOnceAndKeepsTheInterruptFlag() {
        long closing = System.nanoTime();
        // With the flag already set, a stop asked to wait 10 seconds must return in under 5.
        // Thread.interrupted() then both checks the flag and clears it for later tests.
        Thread.currentThread().interrupt();
        new GracefulCloseLifeCycle(10).stop();
        assertThat(Thread.interrupted()).isTrue();
        assertThat(System.nanoTime() - closing).isLessThan(TimeUnit.SECONDS.toNanos(5));
    }
}
