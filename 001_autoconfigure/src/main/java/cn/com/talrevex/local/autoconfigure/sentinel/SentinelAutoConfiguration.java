package cn.com.talrevex.local.autoconfigure.sentinel;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Registers these properties only when spring.cloud.sentinel.enabled equals "true"; an absent
 * property leaves it off.
 */
@Configuration
@ConditionalOnProperty(value = "spring.cloud.sentinel.enabled", havingValue = "true")
@EnableConfigurationProperties({SentinelProperties.class})
public class SentinelAutoConfiguration {
}
