// Stand-in for the AdinCube SDK's NativeAdViewBinding: no ad network is reachable here, so no ad
// is ever bound and the layout and view ids are not kept.
package com.adincube.sdk.nativead;

public final class NativeAdViewBinding {
    private NativeAdViewBinding() { }

    public static final class Builder {
        public Builder(int layoutResId) { }

        public Builder withTitleViewId(int viewId) {
            return this;
        }

        public Builder withCallToActionViewId(int viewId) {
            return this;
        }

        public Builder withDescriptionViewId(int viewId) {
            return this;
        }

        public Builder withRatingViewId(int viewId) {
            return this;
        }

        public Builder withIconViewId(int viewId) {
            return this;
        }

        public Builder withCoverViewId(int viewId) {
            return this;
        }

        public NativeAdViewBinding build() {
            return new NativeAdViewBinding();
        }
    }
}
