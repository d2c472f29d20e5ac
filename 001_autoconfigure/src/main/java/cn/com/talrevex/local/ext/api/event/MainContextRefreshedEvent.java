package cn.com.talrevex.local.ext.api.event;

import org.springframework.context.ApplicationContext;
import org.springframework.context.event.ApplicationContextEvent;

/**
 * Published once the main application context is refreshed and started; its source is that context.
 */
public class MainContextRefreshedEvent extends ApplicationContextEvent {

    public MainContextRefreshedEvent(ApplicationContext source) {
        super(source);
    }
}
