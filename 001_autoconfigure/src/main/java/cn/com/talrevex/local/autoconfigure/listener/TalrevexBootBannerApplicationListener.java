package cn.com.talrevex.local.autoconfigure.listener;

import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;

/**
 * Makes the Talrevex Boot banner the application's banner, unless the application has its own banner file.
 */
public class TalrevexBootBannerApplicationListener implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {

    @Override
    public void onApplicationEvent(ApplicationEnvironmentPreparedEvent event) {
        event.getSpringApplication().setBanner((environment, sourceClass, out) -> new TalrevexBootBanner().printBanner(out));
    }
}
