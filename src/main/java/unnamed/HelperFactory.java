/*
 * Each get() supplies a new TrackingHelper, built from the Context and the AnalyticsTracker taken
 * from the two providers, context first.
 */
package unnamed;

import android.content.Context;

public final class HelperFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AnalyticsTracker> helperProvider;

    public HelperFactory(InstanceProvider<Context> contextProvider, InstanceProvider<AnalyticsTracker> helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new TrackingHelper(context, this.helperProvider.get());
    }
}
