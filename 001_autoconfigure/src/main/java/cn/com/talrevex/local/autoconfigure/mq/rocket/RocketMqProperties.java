/*
 * Groups RocketMQ settings that Spring Boot binds under talrevex.rocketmq: a name-server address
 * plus optional nested Producer and Consumer blocks. The binder creates each block through its
 * no-argument constructor and then calls setters only for the keys that are present. The field
 * initializers therefore act as defaults for any property left out. No validation happens here, so
 * values such as a minimum thread count above the maximum pass through unchanged.
 */
package cn.com.talrevex.local.autoconfigure.mq.rocket;

import org.apache.rocketmq.common.protocol.heartbeat.MessageModel;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from properties under "talrevex.rocketmq", e.g. talrevex.rocketmq.producer.group.
 */
@ConfigurationProperties(prefix = RocketMqProperties.ROCKET_PREFIX)
public class RocketMqProperties {

    /**
     * The annotation below also uses this constant, so changing it changes every bound key, for
     * example talrevex.rocketmq.producer.group.
     */
    public static final String ROCKET_PREFIX = "talrevex.rocketmq";

    /**
     * RocketMq注册中心地址
     */
    private String nameSrvAddress;

    /**
     * Stays null unless a property under talrevex.rocketmq.producer is set, so callers must check
     * before reading it.
     */
    private Producer producer;

    /**
     * Stays null unless a property under talrevex.rocketmq.consumer is set.
     */
    private Consumer consumer;


    /**
     * The binder needs this no-argument constructor to create the object before it calls any
     * setters.
     */
    public RocketMqProperties() {
    }

    public String getNameSrvAddress() {
        return nameSrvAddress;
    }

    public Producer getProducer() {
        return producer;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public void setNameSrvAddress(final String nameSrvAddress) {
        this.nameSrvAddress = nameSrvAddress;
    }

    public void setProducer(final Producer producer) {
        this.producer = producer;
    }

    public void setConsumer(final Consumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Producer settings. enable defaults to false and the send timeout to 400 milliseconds.
     */
    public static class Producer {

        /**
         * Boxed Boolean that defaults to false. A setter call with null makes getEnable() return
         * null, and unboxing that value would throw.
         */
        private Boolean enable = false;

        /**
         * 生产者组
         */
        private String group;

        /**
         * Send timeout in milliseconds. It stays 400 unless
         * talrevex.rocketmq.producer.send-msg-timeout-millis sets it.
         */
        private Integer sendMsgTimeoutMillis = 400;


        public Producer() {
        }

        public Boolean getEnable() {
            return enable;
        }

        public String getGroup() {
            return group;
        }

        public Integer getSendMsgTimeoutMillis() {
            return sendMsgTimeoutMillis;
        }

        public void setEnable(final Boolean enable) {
            this.enable = enable;
        }

        public void setGroup(final String group) {
            this.group = group;
        }

        public void setSendMsgTimeoutMillis(final Integer sendMsgTimeoutMillis) {
            this.sendMsgTimeoutMillis = sendMsgTimeoutMillis;
        }
    }

    /**
     * Consumer settings. The defaults are enable false, clustering model, 16 re-consume attempts,
     * 20 minimum and 64 maximum threads, and a batch size of 1.
     */
    public static class Consumer {

        private Boolean enable = false;

        /**
         * 消费者组
         */
        private String group;

        /**
         * 订阅Topic
         */
        private String topics;

        /**
         * 消费模型 集群/广播
         */
        private MessageModel messageModel = MessageModel.CLUSTERING;

        /**
         * 集群模式下消息重试消费次数
         */
        private Integer maxReConsumeTimes = 16;

        /**
         * 最小线程数
         */
        private Integer consumeMinThreadNumber = 20;

        /**
         * 最大线程数
         */
        private Integer consumeMaxThreadNumber = 64;

        /**
         * 批量消费消息最大数
         */
        private Integer consumeMessageBatchMaxSize = 1;


        public Consumer() {
        }

        public Boolean getEnable() {
            return enable;
        }

        public String getGroup() {
            return group;
        }

        /**
         * Returns topics as one raw string. Nothing here splits it into separate topic names.
         */
        public String getTopics() {
            return topics;
        }

        public MessageModel getMessageModel() {
            return messageModel;
        }

        public Integer getMaxReConsumeTimes() {
            return maxReConsumeTimes;
        }

        public Integer getConsumeMinThreadNumber() {
            return consumeMinThreadNumber;
        }

        public Integer getConsumeMaxThreadNumber() {
            return consumeMaxThreadNumber;
        }

        public Integer getConsumeMessageBatchMaxSize() {
            return consumeMessageBatchMaxSize;
        }

        public void setEnable(final Boolean enable) {
            this.enable = enable;
        }

        public void setGroup(final String group) {
            this.group = group;
        }

        public void setTopics(final String topics) {
            this.topics = topics;
        }

        /**
         * Bound from the enum constant name, CLUSTERING or BROADCASTING. CLUSTERING stays in place
         * until this setter is called.
         */
        public void setMessageModel(final MessageModel messageModel) {
            this.messageModel = messageModel;
        }

        public void setMaxReConsumeTimes(final Integer maxReConsumeTimes) {
            this.maxReConsumeTimes = maxReConsumeTimes;
        }

        public void setConsumeMinThreadNumber(final Integer consumeMinThreadNumber) {
            this.consumeMinThreadNumber = consumeMinThreadNumber;
        }

        /**
         * Not compared with consumeMinThreadNumber. For example, setting 10 here while the minimum
         * stays at 20 is stored as given.
         */
        public void setConsumeMaxThreadNumber(final Integer consumeMaxThreadNumber) {
            this.consumeMaxThreadNumber = consumeMaxThreadNumber;
        }

        public void setConsumeMessageBatchMaxSize(final Integer consumeMessageBatchMaxSize) {
            this.consumeMessageBatchMaxSize = consumeMessageBatchMaxSize;
        }
    }

}
