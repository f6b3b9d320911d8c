/*
 * Decides whether an ad response can be shown in a tab and starts that rendering. canRender needs
 * an Activity context that TabSupport accepts plus a non-empty "tab_url" param. render parses the
 * same param to a Uri and runs TabRenderFunction on the executor after an already-complete null
 * future.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Executor;

public final class TabUrlHandler implements SignalProvider<RenderedAd> {
    public final AnalyticsTracker analytics;
    public final Context context;
    public final Executor executor;
    public final AdStore store;

    public TabUrlHandler(Context context, Executor executor, AnalyticsTracker analytics, AdStore store) {
        this.context = context;
        this.analytics = analytics;
        this.executor = executor;
        this.store = store;
    }

    @Override
    public final boolean canRender(AdRequestData request, AdResponseData response) {
        Context context = this.context;
        if ((context instanceof Activity) && TabSupport.isSupported(context)) {
            String tabUrl = null;
            try {
                // Any exception while reading counts as a missing URL, so canRender returns false
                // instead of failing.
                tabUrl = response.params.getString("tab_url");
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(tabUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final AdFuture<RenderedAd> render(AdRequestData request, AdResponseData response) {
        String str;
        try {
            str = response.params.getString("tab_url");
        } catch (Exception ignored) {
            str = null;
        }
        // A missing URL reaches TabRenderFunction as a null Uri.
        return FutureUtils.transformAsync(FutureValues.immediate(null), new TabRenderFunction(this, str != null ? Uri.parse(str) : null, request, response), this.executor);
    }
}
