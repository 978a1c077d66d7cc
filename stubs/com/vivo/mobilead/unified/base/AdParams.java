// Stand-in for vivo's ad SDK: the splash ad's request.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
