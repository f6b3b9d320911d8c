/*
 * Sends telemetry data through an API client. sendTelemetryData() builds an API call tagged with
 * the logging feature. It may attach a CallTimer that runs when the call's task completes. It then
 * queues the request on the manager's handler and returns that task to the caller. Whether a timer
 * is made, and whether it takes real timestamps, depends on the manager's telemetry switch, the
 * global telemetry config and the method config of a connected client.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class TelemetryClient extends ApiClientBase<TelemetryOptions> implements TelemetryLogger {
    /**
     * Built in the static block below. CLIENT_KEY's initializer comes earlier in the text, so it
     * is already set when the descriptor reads it.
     */
    public static final ApiDescriptor<TelemetryOptions> API;
    public static final ApiDescriptor.ClientBuilder<TelemetryServiceClient, TelemetryOptions> CLIENT_BUILDER;
    public static final ApiDescriptor.ClientToken<TelemetryServiceClient> CLIENT_KEY = new ApiDescriptor.ClientToken<>();
    public static final int DEFAULT_FLAGS = 0;

    static {
        TelemetryClientBuilder client_builder = new TelemetryClientBuilder();
        CLIENT_BUILDER = client_builder;
        API = new ApiDescriptor<>("ClientTelemetry.API", client_builder, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClientBase.ClientSettings.DEFAULT_SETTINGS);
    }

    public final TaskHandle<Void> sendTelemetryData(TelemetryData telemetryData) {
        ApiCall.Builder callBuilder = new ApiCall.Builder<>();
        // Timing stays on unless the global or method config below turns it off.
        boolean enableTelemetry = true;
        ApiFeature[] features = new ApiFeature[1];
        features[0] = TelemetryFeatures.LOGGING;
        callBuilder.features = features;
        callBuilder.autoResolve = false;
        callBuilder.callback = new TelemetryCall(telemetryData);
        ArgumentChecks.checkArgument(true, "execute parameter required");
        ApiCall apiCall = new BuiltApiCall(callBuilder, callBuilder.features, callBuilder.autoResolve, callBuilder.methodKey);
        TaskCompleter completer = new TaskCompleter<>();
        ApiManager manager = this.manager;
        ExceptionMapper exceptionMapper = this.exceptionMapper;
        CallTimer callTimer = null;
        if (manager == null) {
            throw null;
        }
        // With methodKey 0 no timer is made at all, but the request is still queued below.
        int methodKey = apiCall.methodKey;
        if (methodKey != 0) {
            ClientApiKey apiKey = this.apiKey;
            resolve: {
                // Each break resolve leaves callTimer null, so no timer is made. This happens when
                // the config is disabled, the client is not a BaseClient, or no method config is
                // found.
                if (manager.isTelemetryAllowed()) {
                    TelemetryConfig config = TelemetryConfigHolder.getInstance().config;
                    // With no global config, a timer is still made, with timing on.
                    if (config != null) {
                        if (!config.enabled) {
                            break resolve;
                        }
                        enableTelemetry = config.timingEnabled;
                        ClientConnection connection = manager.connections.get(apiKey);
                        if (connection != null) {
                            ApiDescriptor.ConnectedClient client = connection.client;
                            if (!(client instanceof BaseClient)) {
                                break resolve;
                            }
                            BaseClient baseClient = (BaseClient) client;
                            // While the client has no connection info or is still connecting, no
                            // method config is looked up and the global timing flag decides.
                            if (baseClient.connectionInfo != null && !baseClient.isConnecting()) {
                                MethodConfig methodConfig = CallTimer.resolveMethodConfig(connection, baseClient, methodKey);
                                if (methodConfig == null) {
                                    break resolve;
                                }
                                // The connection's call count goes up only when a method config
                                // was found.
                                connection.callCount++;
                                enableTelemetry = methodConfig.timingEnabled;
                            }
                        }
                    }
                    // With timing off, both timestamps are 0 instead of clock readings.
                    callTimer = new CallTimer<>(manager, methodKey, apiKey,
                            enableTelemetry ? System.currentTimeMillis() : 0L,
                            enableTelemetry ? SystemClock.elapsedRealtime() : 0L);
                }
            }
            if (callTimer != null) {
                TaskState task = completer.task;
                // Using the handler's post() as the executor runs the timer's completion listener
                // on the handler's thread.
                Executor executor = manager.handler::post;
                task.listeners.add(new ExecutorCompletionListener<>(executor, callTimer));
                task.notifyIfComplete();
            }
        }
        ApiCallRequest callRequest = new ApiCallRequest<>(2, apiCall, completer, exceptionMapper);
        Handler eventHandler = manager.handler;
        // The message carries the request, the manager's current call sequence value and this
        // client. The returned task belongs to the completer, so the caller can watch it before
        // the handler runs.
        eventHandler.sendMessage(eventHandler.obtainMessage(4, new QueuedRequest(callRequest, manager.callSequence.get(), this)));
        return completer.task;
    }
}
