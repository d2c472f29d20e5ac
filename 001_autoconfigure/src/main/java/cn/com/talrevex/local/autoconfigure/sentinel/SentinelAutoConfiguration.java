package cn.com.talrevex.local.autoconfigure.sentinel;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * Registers these properties only when spring.cloud.sentinel.enabled equals "true"; an absent
 * property leaves it off.
 */
@Configuration
@ConditionalOnProperty(value = "spring.cloud.sentinel.enabled", havingValue = "true")
public class SentinelAutoConfiguration {

    /**
     * Primary, so that Spring Cloud Alibaba's configurations inject it in place of their own.
     */
    @Bean
    @Primary
    @ConfigurationProperties(prefix = "spring.cloud.sentinel")
    public SentinelProperties talrevexSentinelProperties() {
        return new SentinelProperties();
    }
}
