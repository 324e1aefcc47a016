// Stand-in for Tencent COS's Android SDK (com.tencent.cos.xml, not served): the region a service stores in.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String region;

    private CosXmlServiceConfig(String region) {
        this.region = region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(region);
        }
    }
}
