/*
 * Starts the auto-configured application with Sentinel settings to check which properties bean is
 * resolved. With spring.cloud.sentinel.enabled=true, the bean found under the library's type is
 * this package's SentinelProperties, and it is eager by default. Without that property, no bean of
 * this package's type exists. The log directory is pointed into target.
 */
package cn.com.talrevex.local.autoconfigure.sentinel;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

class SentinelAutoConfigurationTest {

    @SpringBootConfiguration(proxyBeanMethods = false)
    @EnableAutoConfiguration
    static class App {
    }

    private static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(App.class)
                .properties("talrevex.grace.close.wait.seconds=0", "spring.cloud.sentinel.log.dir=target/sentinel-logs")
                .run(args);
    }

    /**
     * The lookup uses the library's type, so it can return either the library class or this
     * package's subclass.
     */
    private static com.alibaba.cloud.sentinel.SentinelProperties resolved(ConfigurableApplicationContext context) {
        return context.getBean(com.alibaba.cloud.sentinel.SentinelProperties.class);
    }

    @Test
    void enabledSentinelResolvesTalrevexPropertiesEagerUnlessTurnedOff() {
        try (ConfigurableApplicationContext context = start("--spring.cloud.sentinel.enabled=true")) {
            assertThat(resolved(context)).isInstanceOf(SentinelProperties.class);
            assertThat(resolved(context).isEager()).isTrue();
            // This shows that other keys, such as the log directory, still bind onto the subclass.
            assertThat(resolved(context).getLog().getDir()).isEqualTo("target/sentinel-logs");
        }
        // An explicit eager=false overrides the default of true.
        try (ConfigurableApplicationContext context = start("--spring.cloud.sentinel.enabled=true",
                "--spring.cloud.sentinel.eager=false")) {
            assertThat(resolved(context).isEager()).isFalse();
        }
    }

    @Test
    void withoutTheEnabledPropertyThereIsNoTalrevexProperties() {
        try (ConfigurableApplicationContext context = start()) {
            assertThat(context.getBeansOfType(SentinelProperties.class)).isEmpty();
        }
    }
}
