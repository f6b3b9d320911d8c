/*
 * Builds a loaded ad from a response that carries render content. isApplicable accepts a response
 * only when its render data and content are both present. buildSignals starts from an immediate
 * null future and runs SignalLoadFunction through transformAsync on the stored executor. The
 * LoadTracker it shares with that function is finished when the resulting future completes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdxo;

import java.util.concurrent.Executor;

public final class SignalProviderFactory implements SignalProvider<LoadedAd> {
  public final Context context;
  public final AdLoadManager adLoader;
  public final SignalHelper signalHelper;
  public final Executor executor;
  public final ClientConfig config;
  public final ContentFetcher fetcher;

  public SignalProviderFactory(Context context, ClientConfig config, AdLoadManager adLoader, Executor executor,
      SignalHelper signalHelper, ContentFetcher fetcher) {
    this.context = context;
    this.adLoader = adLoader;
    this.signalHelper = signalHelper;
    this.executor = executor;
    this.config = config;
    this.fetcher = fetcher;
  }


  @Override
  public final boolean isApplicable(AdRequest adRequest, AdResponse adResponse) {
    RenderData renderData = adResponse.renderData;
    // A response with no render data, or with render data but no content, is rejected.
    return renderData != null && renderData.content != null;
  }

  @Override
  public final AdFuture<LoadedAd> buildSignals(AdRequest adRequest,
      AdResponse adResponse) {
    LoadTracker tracker = new LoadTracker();
    // Because the chain starts from an already completed future, SignalLoadFunction is invoked
    // through transformAsync with the given executor.
    AdFuture future = FutureUtils.transformAsync(FutureFactory.immediate(null),
        new SignalLoadFunction(this, adResponse, adRequest, tracker), executor);
    ((zzdxo) future).d(tracker::finish, executor);
    return future;
  }
}
