/*
 * Checks that XxlJobProperties and RocketMqProperties take the values set by property name and
 * keep their defaults for fields left unset. The runner registers both classes through a nested
 * configuration. Each run builds a new context from the listed property values.
 */
package cn.com.talrevex.local.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.talrevex.local.autoconfigure.job.xxl.XxlJobProperties;
import cn.com.talrevex.local.autoconfigure.mq.rocket.RocketMqProperties;

import org.apache.rocketmq.common.protocol.heartbeat.MessageModel;
import org.junit.jupiter.api.Test;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class PropertiesBindingTest {

    /**
     * Enabling the two properties classes here makes them beans without any auto-configuration, so
     * the test sees binding alone.
     */
    @EnableConfigurationProperties({XxlJobProperties.class, RocketMqProperties.class})
    static class CallerConfiguration {
    }

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(CallerConfiguration.class);

    @Test
    void bindsSetValuesAndKeepsTheDefaultsOfTheRest() {
        // Kebab-case keys such as app-name bind to camelCase fields, and BROADCASTING binds to the
        // enum constant of that name.
        runner.withPropertyValues("xxl.job.admin.addresses=http://localhost:8080/xxl-job-admin",
                "xxl.job.executor.app-name=demo-executor",
                "talrevex.rocketmq.name-srv-address=localhost:9876",
                "talrevex.rocketmq.producer.group=demo-producer",
                "talrevex.rocketmq.consumer.message-model=BROADCASTING").run(context -> {
            XxlJobProperties xxlJob = context.getBean(XxlJobProperties.class);
            assertThat(xxlJob.getAdmin().getAddresses()).isEqualTo("http://localhost:8080/xxl-job-admin");
            assertThat(xxlJob.getExecutor().getAppName()).isEqualTo("demo-executor");
            // Port and log retention days are never set, so 9999 and 30 must come from the class
            // defaults.
            assertThat(xxlJob.getExecutor().getPort()).isEqualTo(9999);
            assertThat(xxlJob.getExecutor().getLogRetentionDays()).isEqualTo(30);

            RocketMqProperties rocketMq = context.getBean(RocketMqProperties.class);
            assertThat(rocketMq.getNameSrvAddress()).isEqualTo("localhost:9876");
            // Only the producer group is set, so 400 is the default send timeout.
            assertThat(rocketMq.getProducer().getSendMsgTimeoutMillis()).isEqualTo(400);
            assertThat(rocketMq.getConsumer().getMessageModel()).isEqualTo(MessageModel.BROADCASTING);
        });
    }
}
