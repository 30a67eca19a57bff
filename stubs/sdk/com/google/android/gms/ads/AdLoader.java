// Stand-in for Google Mobile Ads: loads native ads. Every load hands the listener a test native ad
// on the main thread, as the SDK does for a test ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, the request is ignored and every load succeeds with the same fixed assets,
     * so the AdListener never hears of a failure.
     */
    public void loadAd(AdRequest adRequest) {
        TestFullScreenAd.MAIN.post(() -> {
            Log.d(TestFullScreenAd.TAG, "NativeAd loaded");
            listener.onNativeAdLoaded(new NativeAd() {
                public String getHeadline() {
                    return "Test Ad: native advanced";
                }

                public String getBody() {
                    return "A test ad from the ads stand-in.";
                }

                public String getCallToAction() {
                    return "Install";
                }

                public String getStore() {
                    return "Google Play";
                }

                public String getAdvertiser() {
                    return null;
                }

                public Double getStarRating() {
                    return 4.5;
                }

                public Image getIcon() {
                    return new Image() {
                        public Drawable getDrawable() {
                            return new ColorDrawable(0xFF1E88E5);
                        }
                    };
                }
            });
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        /**
         * The context and ad unit id are ignored here; the SDK fetches ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Test ads never fail, so the listener is never called. */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
