/*
 * Publishes a MainContextRefreshedEvent that carries the application context. It does this when
 * Spring Boot calls application runners, which happens after the context has refreshed. Spring
 * calls setApplicationContext before run, and run relies on that order.
 */
package cn.com.talrevex.local.autoconfigure.init.server;

import cn.com.talrevex.local.ext.api.event.MainContextRefreshedEvent;

import javax.annotation.Nonnull;

import org.springframework.beans.BeansException;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class MainContextRefreshedEventPublishApplicationRunner implements ApplicationRunner, ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(@Nonnull ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void run(ApplicationArguments args) {
        // Listeners receive the same context instance that was injected through
        // setApplicationContext.
        applicationContext.publishEvent(new MainContextRefreshedEvent(applicationContext));
    }
}
