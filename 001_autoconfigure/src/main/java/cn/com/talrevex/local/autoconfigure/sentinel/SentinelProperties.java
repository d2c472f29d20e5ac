package cn.com.talrevex.local.autoconfigure.sentinel;

public class SentinelProperties extends com.alibaba.cloud.sentinel.SentinelProperties {
    /**
     * Initialised to true; an uninitialised boolean field would be false.
     */
    private boolean eager = true;

    @Override
    public boolean isEager() {
        return eager;
    }

    @Override
    public void setEager(final boolean eager) {
        this.eager = eager;
    }
}
